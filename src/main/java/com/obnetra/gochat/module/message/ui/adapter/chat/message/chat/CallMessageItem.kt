/*
 * Renders a call record in the chat bubble. The message content is parsed as JSON into a
 * BeanRtcMsg, which fills a call card with a voice or video title, a duration or status text, and
 * the contact's avatar. loadContactInfo serves the avatar from the cached contactInfo, or else
 * fetches the contact by conversation id in a coroutine.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadHeadImage
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanCallEvent
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgCallBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatCenterMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.module.rtcui.constants.RtcMsgCons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.obnetra.module.rtcui.R as R_rtc

/**
 * 描述: 通话消息样式
 */
class CallMessageItem(imMessage: MOMessage) : ChatCenterMessageItem(imMessage) {

    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val parent = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // The card is inflated without a parent and attached only at the end, so it is added even
        // when getCall returns null and its texts stay unset.
        val view = ItemMsgCallBinding.inflate(LayoutInflater.from(context))
        addLongPressView(view.lltCallItem)
        addLongPressView(view.ivCallAvatar)
        // Observers of callClickEvent receive the conversation id and message type of this record.
        view.ivCallAvatar.setOnDebouncedClickListener(tag = "call") {
            MessageEventHelper.callClickEvent.postValue(BeanCallEvent(imMessage.conversationId, imMessage.msgType, 1))
        }
        getCall()?.let { call ->

            loadContactInfo { contact ->
                view.ivCallAvatar.loadHeadImage(contact.user.avatar)
            }
            // Mirrors the card around the avatar: sender cards start after the avatar and align
            // text to the start, others end before it and align text to the end; setting the
            // opposite side to NO_ID keeps the card from being pinned on both sides.
            val marginLayoutParams = view.lltCallItem.layoutParams as ConstraintLayout.LayoutParams
            if (imMessage.isSender) {
                marginLayoutParams.startToEnd = R.id.iv_call_avatar
                marginLayoutParams.endToStart = View.NO_ID
                (view.tvCallContent.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
            } else {
                marginLayoutParams.startToEnd = View.NO_ID
                marginLayoutParams.endToStart = R.id.iv_call_avatar
                (view.tvCallContent.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END
            }
            view.tvCallTitle.text = StringBuilder().apply {
                append(string(if (MsgModelUtils.isCallVoiceType(imMessage.msgType)) R_rtc.string.rtc_ui_voice_call else R_rtc.string.rtc_ui_video_call))
                // The suffix is added only when isShowTime holds, the same check that picks a
                // duration over a status text below.
                append(if (RtcMsgCons.isShowTime(call.status)) context.getString(R.string.message_call_sc) else "")
            }.toString()
            view.tvCallContent.text = if (RtcMsgCons.isShowTime(call.status)) {
                // callTime wins when positive; otherwise time is scaled by 1000, so callTime 0 and
                // time 65 pass 65000 to timeParse.
                if (call.callTime > 0) MTimeUtils.timeParse(call.callTime) else MTimeUtils.timeParse(call.time * 1000)
            } else {
                RtcMsgCons.getRtcMsgByStatus(call.status, imMessage.isSender)
            }

        }
        parent.addView(view.root)
    }

    override fun IsGetChatContact() = true

    /**
     * Yields null for empty content or when Gson throws; the error is only printed and the card is
     * left unfilled.
     */
    private fun getCall(): BeanRtcMsg? {
        val content = imMessage.content
        var call: BeanRtcMsg? = null
        if (!TextUtils.isEmpty(content)) {
            try {
                call = Gson().fromJson(content, object : TypeToken<BeanRtcMsg>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return call

    }

    /**
     * The cached path calls info at once; the fetch path calls it later on the main thread, and
     * never if no contact matches.
     */
    override fun loadContactInfo(info: (BeanContactInfo) -> Unit) {
        contactInfo?.let {
            info(it)
            return
        }
        mLaunch {
            MessageClient.getInstance().contactManager().getContactById(imMessage.conversationId)?.let {
                withContext(Dispatchers.Main) {
                    // Caching first lets later binds of this item take the immediate path.
                    contactInfo = it
                    info(it)
                }
            }
        }

    }
}
