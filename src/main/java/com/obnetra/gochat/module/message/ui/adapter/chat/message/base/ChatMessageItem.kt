/*
 * A chat-list item base that works out whether a message belongs to the viewer's side, binds the
 * avatar, nickname row, long-press admin dialog and a one-time highlight, and styles the message
 * bubble. show() calls loadContactInfo, which resolves a contact once and caches it in
 * contactInfo. That lookup also sets propsReply, which loadBubbleRes later reads to choose between
 * a prop bubble and setDefaultBubble. Holders are recycled, so tags on the avatar and highlight
 * views let async callbacks skip a holder that has since been bound to another item.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.base

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.model.MOConversationType
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ChatMessageItem(imMessage: MOMessage) : BaseMessageItem(imMessage) {
    /**
     * Used as the contact for messages from the other side when IsGetChatContact() returns false.
     */
    var targetInfo : BeanContactInfo? = null
    private var mAnimatorHandler: Handler? = null
    /**
     * Bubble prop for the message's sender, filled by loadContactInfo; null means loadBubbleRes
     * draws the default bubble.
     */
    var propsReply: BeanPropsReply? = null
    /**
     * Cache of the resolved contact; once set, loadContactInfo invokes its callback at once
     * without launching anything.
     */
    open var contactInfo: BeanContactInfo? = null

    /** Property form of isTo(). */
    val isTo: Boolean
        @JvmName("isToProperty") get() = isTo()

    /**
     * In Customer conversations the side depends on the account type: a customer-service user
     * treats customer-side messages as its own, and any other user treats the rest as its own. All
     * other conversation types use isSender.
     */
    fun isTo(): Boolean {
        return if (imMessage.conversationType == MOConversationType.Customer) {
            if (UserInfoUtils.getInstance().isCustomer) {
                isCustomerMsg()
            } else {
                !isCustomerMsg()
            }
        } else {
            imMessage.isSender
        }
    }

    /**
     *是否是客服端的消息
     */
    fun isCustomerMsg(): Boolean {
        if (imMessage.conversationType == MOConversationType.Customer){
            // When the open chat is not the customer-service account, the message is customer-side
            // if it did not come from the open chat's id. When the open chat is the service
            // account, it is customer-side if the sender is not the logged-in user. For example,
            // nowChatId equal to the service id with a from of another user gives true.
            return (MessageUtils.nowChatId != GlobalConfig.getInstance().customer?.id && (MessageUtils.nowChatId != imMessage.from))
            ||
            (MessageUtils.nowChatId == GlobalConfig.getInstance()?.customer?.id && imMessage.from != UserInfoUtils.getInstance().userId)
        }
        return false
    }

    override fun show(holder: ViewHolder) {
        super.show(holder)

        val ivAvatar =  holder.getView<QMUIRadiusImageView2>(R.id.iv_master_avatar)
        // The avatar click is set only for official accounts on the other side and is cleared
        // otherwise, so a recycled holder does not keep the previous item's listener.
        if (!isTo() && GlobalConfig.getInstance().isOfficial(imMessage.from)){
            //如果不是自己的消息&是官方账号
            ivAvatar.setOnClickListener {
                AroHelper.Mine.goPersonalDetail(imMessage.from)
            }
        }else{
            ivAvatar.setOnClickListener(null)
        }

        // The extra nickname row is hidden in single and customer chats and shown in every other
        // conversation type.
        holder.setVisible(R.id.chat_ll_nickname_extra,
            !(imMessage.conversationType == MOConversationType.SingleChat || imMessage.conversationType == MOConversationType.Customer)
        )

        // Cleared before the async load so a recycled holder cannot open the dialog for the item
        // it showed before.
        holder.getView<View>(R.id.v_avatar_click).setOnLongClickListener(null)
        // The callback compares this tag by identity and drops results once the holder has been
        // bound to another item.
        ivAvatar.setTag(R.id.iv_master_avatar, this)
        loadContactInfo { contactInfo ->
            if (ivAvatar.getTag(R.id.iv_master_avatar) !== this) return@loadContactInfo
            setUserExtraInfo(holder,ivAvatar,contactInfo.user)
            Mloger.d("loadContactInfo: ${isTo()} ${GlobalConfig.getInstance().isOfficial(imMessage.from)} ${(!isTo() && !GlobalConfig.getInstance().isOfficial(imMessage.from))}")
            // The admin dialog is offered only for non-official messages from the other side. The
            // nickname and id are captured now so the listener keeps this contact's values.
            if (!isTo() && !GlobalConfig.getInstance().isOfficial(imMessage.from)){
                val nickname = contactInfo.user.nickname
                val id = contactInfo.user.id
                holder.getView<View>(R.id.v_avatar_click).setOnLongClickListener {
                    SuperManagerOpDialog.show(nickname,id)
                    true
                }
            }
        }

        //气泡闪烁
        holder.getView<View>(R.id.view_breath).setTag(R.id.view_breath, this)
        // Tints the view after 500 ms and clears it 1000 ms later, then resets the flag so a
        // rebind does not replay the effect. Each step checks the tag first, so a rebound view is
        // left alone.
        if (imMessage.breath){
            mLaunch (mMain){
                val view = holder.getView<View>(R.id.view_breath)
                mDelay(500L)
                if (view.getTag(R.id.view_breath) === this@ChatMessageItem) view.setBackgroundColor(ContextCompat.getColor(view.context,CommonR.color.black_000000_10))
                mDelay(1000L)
                if (view.getTag(R.id.view_breath) === this@ChatMessageItem) view.setBackgroundColor(Color.TRANSPARENT)
                imMessage.breath = false
            }
        }else{
            // Resets the colour because a recycled view may still carry the tint.
            val view = holder.getView<View>(R.id.view_breath)
            view.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    /**
     * Subclasses return true to look the contact up by conversationId instead of using targetInfo.
     */
    open fun IsGetChatContact(): Boolean  = false

    open fun loadContactInfo(info: (BeanContactInfo) -> Unit) {
        if (contactInfo != null){
            info.invoke(contactInfo!!)
        }else{
            mLaunch {
                val mContactInfo: BeanContactInfo?
                if (isTo()) {
                    val mUserInfo = UserInfoUtils.getInstance().userInfo
                    //复制userINfo
                    val copyUserInfo = mUserInfo!!.copy()
                    // The viewer's own customer-side messages show the customer-service avatar and
                    // drop the personal bubble.
                    if (isCustomerMsg()){
                        //使用客服端的头像
                        copyUserInfo.avatar = GlobalConfig.getInstance().customer?.avatar!!
                        copyUserInfo.item?.bubble = null
                    }
                    mContactInfo = BeanContactInfo(copyUserInfo)
                } else {
                    if (isCustomerMsg()){
                        mContactInfo = BeanContactInfo(GlobalConfig.getInstance().customer!!)
                    }else{
                        // If this ends up null, nothing is cached and the callback does not run,
                        // so a later call tries again.
                        mContactInfo = if (!IsGetChatContact()) targetInfo
                        else MessageClient.getInstance().contactManager().getContactById(imMessage.conversationId)
                    }
                }
                mContactInfo?.let {
                    // A bubble id above zero triggers the lookup; an id of 0 fails takeIf and
                    // leaves propsReply null. On a cache miss an async fetch starts with an empty
                    // callback, and propsReply is null on this pass.
                    propsReply = if (it.user.item?.bubble?.id?.toLong()?.takeIf { it > 0 } != null) {
                        PropsManager.getInstance().getPropItem(it.user.item?.bubble?.id?.toLong()!!)
                            ?: run {
                                PropsManager.getInstance()
                                    .getAsyncPropItem(it.user.item?.bubble?.id?.toLong()!!) {
                                    }
                                null
                            }
                    } else {
                        null
                    }
                    // The cache is written and the callback invoked on the main thread, because
                    // the callback touches views.
                    withContext(Dispatchers.Main) {
                        contactInfo = it
                        info.invoke(it)
                    }
                }

            }
        }
    }

    /**
     * 设置用户额外信息
     */
    private fun setUserExtraInfo(holder: ViewHolder,
                                 ivAvatar: QMUIRadiusImageView2,
                                 userInfo: BeanUserInfo?
    ) {
        if (userInfo != null){
            // A null user leaves whatever image the recycled view already shows.
            ivAvatar.loadImage(userInfo.avatar)
        }
    }

    fun loadBubbleRes(
        holder: ViewHolder,
        block: (ChatBubbleLayout, Int,isUseCurrentColor: Boolean) -> Unit
    ) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // Color.TRANSPARENT is 0, and a background resource id of 0 removes the background.
        clBubble.setBackgroundResource(Color.TRANSPARENT)
        val ivBubble = holder.getView<ImageView>(R.id.iv_bubble)
        val ivDecorLeftTop = holder.getView<ImageView>(R.id.iv_decor_left_top)

        val ivDecorLeftBootom = holder.getView<ImageView>(R.id.iv_decor_left_bootom)
        val ivDecorRightTop = holder.getView<ImageView>(R.id.iv_decor_right_top)
        val ivDecorRightBottom = holder.getView<ImageView>(R.id.iv_decor_right_bottom)
        //气泡
        val bubbleColor: Int = (propsReply?.let {
            Mloger.d("加载聊天气泡:$it")
            it.parseBubbleColor(color(CommonR.color.white_ffffff))
        } ?: run {
            Mloger.d("加载聊天气泡:无")
            if (isTo()) {
                color(CommonR.color.white_ffffff)
            } else {
                color(CommonR.color.theme_text_G_color1)
            }
        })

        // The third argument tells the block whether a prop bubble is in use.
        block.invoke(clBubble,bubbleColor,propsReply != null)


        // The prop bubble is drawn into the image views; otherwise the default bubble is applied.
        if (propsReply != null) {
            //背景
            PropsManager.getInstance().loadMessageBubble(
                ivBubble,
                ivDecorLeftTop,ivDecorRightTop,ivDecorLeftBootom,ivDecorRightBottom,
                propsReply,
                isTo()
            )
        }
        else {
            setDefaultBubble(
                clBubble,
                ivBubble,
                ivDecorLeftTop,ivDecorLeftBootom,ivDecorRightTop,ivDecorRightBottom
            )
        }
    }

    /**
     * 设置默认气泡
     */
    fun setDefaultBubble(
        clBubble: ChatBubbleLayout,
        ivBubble: ImageView,
        ivDecorLeftTop: ImageView,
        ivDecorLeftBootom: ImageView,
        ivDecorRightTop: ImageView,
        ivDecorRightBottom: ImageView,
    ) {
        // The bubble image and all four decorations are cleared and hidden, so a holder that last
        // showed a prop bubble does not keep its artwork.
        ivBubble.setBackgroundResource(Color.TRANSPARENT)

        ivDecorLeftTop.gone()
        ivDecorLeftTop.setImageResource(Color.TRANSPARENT)
        ivDecorLeftBootom.gone()
        ivDecorLeftBootom.setImageResource(Color.TRANSPARENT)

        ivDecorRightTop.gone()
        ivDecorRightTop.setImageResource(Color.TRANSPARENT)
        ivDecorRightBottom.gone()
        ivDecorRightBottom.setImageResource(Color.TRANSPARENT)

        // The viewer's own messages get the pink drawable and the others' messages get the white
        // drawable.
        if (isTo()) {
            clBubble.setBackgroundResource(R.drawable.message_rect_pink_to)
        } else {
            clBubble.setBackgroundResource(R.drawable.message_rect_white_from)
        }
    }

    /**
     *判断是否需要重新加载--重置
     */
    open fun checkPayload(context: Context, bubbleParent: ChatBubbleLayout,position:Int, payloads: List<Any>?):Boolean{
        // By default this removes all child views from the bubble parent and returns true to ask
        // for a full reload. Subclasses may override it.
        bubbleParent.removeAllViews()
        return true
    }
}
