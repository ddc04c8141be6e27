/*
 * Binds call-record rows in a RecyclerView list. Each row shows the peer's avatar and nickname,
 * the call time, and a direction icon plus a detail line parsed from the message's JSON content. A
 * scroll listener added in onAttachedToRecyclerView records the scroll state, and checkPreload
 * reads it during each bind to fire onPreload when a row a set distance from the end is bound
 * while scrolling. After firing, isPreloading stays true until the caller clears it, and hasMore
 * stops further loads. Deleting a row and opening a chat are handed to a callback and a routing
 * helper.
 */
package com.obnetra.gochat.module.message.ui.records

import android.app.Activity
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanCallRecordsWrapper
import com.obnetra.gochat.module.message.databinding.ItemCallRecordBinding
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.module.rtcui.constants.RtcMsgCons
import kotlinx.coroutines.delay
import kotlin.math.max

class CallRecordsAdapter(
    val activity:Activity?,
    datas: MutableList<BeanCallRecordsWrapper>
) :
    BaseAdapter<BeanCallRecordsWrapper, ItemCallRecordBinding>(datas) {

    /**是否有更多数据*/
    var hasMore: Boolean = true
    /**再次滑动预加载时，倒数第几条预加载数据*/
    var preloadItemCount: Int = 0
    /**
     * Called with the row's wrapper when an item is picked in the long-press dialog; the adapter
     * does not remove the row itself.
     */
    var removeMsgCallBack: ((BeanCallRecordsWrapper) -> Unit)? = null
    override fun convert(holder: BindViewHolder<ItemCallRecordBinding>, item: BeanCallRecordsWrapper) {
        var wrapper = item
        // Runs on every bind, before the row's views are filled, using the holder's adapter
        // position.
        checkPreload(holder.bindingAdapterPosition)
        holder.viewBinding.run {
            // The long press is consumed even when activity is null and no dialog appears.
            root.setOnLongClickListener {
                activity?.run {
                    var dialog=NiceListDialog(true)
                    dialog.setTitle(string(R.string.message_call_records_title_more))
                    dialog.setContent(string(R.string.message_call_record_content_del))
                    // Any item picked triggers removal, because both listener arguments are
                    // ignored.
                    dialog.setOnItemListener { _, _ ->
                        removeMsgCallBack?.invoke(wrapper)
                    }
                    dialog.show(this)
                }
                return@setOnLongClickListener true
            }

            //时间
            if(item.imMessage.timestamp>0){
                tvTime.text= ChatUtils.getConversationTime(item.imMessage.timestamp)
            }else{
                tvTime.text  = ""
            }

            val info=item.beanContactInfo
            val content=item.imMessage.content
            // Empty content or JSON that fails to parse gives a null msg, and then no icon or
            // detail text is set below.
            val msg: BeanRtcMsg? = if (!TextUtils.isEmpty(content)) {
                try {
                    Gson().fromJson<BeanRtcMsg>(content, object : TypeToken<BeanRtcMsg>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

            // With no contact info, the empty click listener and the null long-press listeners
            // replace any left on a recycled view.
            if(info==null){
                qmuiAvatar.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar)
                tvNickanme.text  = "    "
                root.setOnClickListener{}
                qmuiAvatar.setOnLongClickListener(null)
                tvNickanme.setOnLongClickListener(null)
            }else{
                qmuiAvatar.loadImage(info.user.avatar)
                tvNickanme.setNicknameText(info.user)

                root.setOnDebouncedClickListener {
                    AroHelper.Message.goHome(info.user.id, MOConversationType.SingleChat)
                    // msg?.status is null when the content did not parse.
                    MessageTrack.phoneCallListItemCk(item.imMessage.isSender,msg?.status)
                }

                val name=info.user.nickname
                val userId=info.user.id
                qmuiAvatar.setOnLongClickListener {
                    SuperManagerOpDialog.show(name, userId)
                    true
                }
                tvNickanme.setOnLongClickListener {
                    SuperManagerOpDialog.show(name, userId)
                    true
                }
            }


            // The detail text and icon are reset first because msg may be null, and a recycled
            // view could otherwise keep the previous row's values.
            tvDetail.text = ""
            ivState.setImageResource(com.obnetra.gochat.lib.tool.R.color.transparent)
            msg?.run {
                // The family-invite prefix is added only for received calls whose entrance equals
                // 5.
                var isFamilyInvite=entrance==5
                var isSend=item.imMessage.isSender
                var isSuccess=RtcMsgCons.isShowTime(status)
                // Outgoing calls always use the outgoing icon. Incoming calls use the error icon
                // unless RtcMsgCons.isShowTime(status) is true.
                var icon=if(isSend) R.drawable.icon_message_call_state_out else
                                                    if (!isSuccess) R.drawable.icon_message_call_state_in_err else R.drawable.icon_message_call_state_in
                ivState.setImageResource(icon)
                var detail=
                    StringBuffer()
                if(isFamilyInvite&&!isSend){
                    detail.append(string(R.string.message_family_invite))
                }
                detail.append(string(
                        if (MsgModelUtils.isCallVoiceType((item.imMessage.msgType)))
                            com.obnetra.module.rtcui.R.string.rtc_ui_voice_call else com.obnetra.module.rtcui.R.string.rtc_ui_video_call
                    ))
                detail.append(" ")
                if(isSuccess){
                    // A positive callTime is used as is. Otherwise time is multiplied by 1000
                    // first, so a time of 65 reaches timeParse as 65000.
                    detail.append(if(callTime>0) MTimeUtils.timeParse(callTime)
                                                    else MTimeUtils.timeParse(time*1000))
                }else{
                    detail.append(RtcMsgCons.getRtcMsgByStatus(status,item.imMessage.isSender))
                }
                tvDetail.text=detail.toString()
                // Only incoming calls that did not pass isShowTime are left unselected.
                tvDetail.isSelected = isSend || isSuccess
            }
        }
    }

    /**
     * Starts idle and is updated only by the scroll listener added in onAttachedToRecyclerView.
     */
    private var scrollState=RecyclerView.SCROLL_STATE_IDLE
    var onPreload: (() -> Unit)? = null
    var isPreloading = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the latest state is kept, so checkPreload can tell binds during scrolling
                // apart from binds during layout.
                scrollState=newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }


    private fun checkPreload(position:Int){
        if(onPreload!=null&&hasMore){
            // 计算触发预加载的位置
            var firstLoadPositon=max(itemCount-1-preloadItemCount,0)
            if (position == firstLoadPositon) {
                // Binds while idle do not trigger a load, and isPreloading blocks repeats until
                // the caller resets it.
                if(scrollState!= RecyclerView.SCROLL_STATE_IDLE&&!isPreloading){
                    // 触发自动加载
                    isPreloading = true
                    mLaunch ( mMain) {
                        // onPreload is read again after the 100 ms delay, so it is skipped if it
                        // was set to null meanwhile.
                        delay(100)
                        onPreload?.invoke()
                    }
                }

            }
        }
    }
}
