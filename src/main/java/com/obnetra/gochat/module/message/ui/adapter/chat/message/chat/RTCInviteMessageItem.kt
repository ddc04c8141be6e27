/*
 * Renders a voice or video call invitation inside the chat bubble: it inflates
 * ItemMsgRtcInviteBinding, picks the background and title string by whether the current user sent
 * the message, and fills the title, description and call-button text from the body's callTypeDesc.
 * Only the receiver sees the call button. Tapping it posts a BeanCallEvent with the conversation
 * id and the mapped call type to MessageEventHelper.callClickEvent, then tracks the click with a
 * voice or video label.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.CallType
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.BeanCallEvent
import com.obnetra.gochat.lib.message.chat.model.MORTCInviteMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgRtcInviteBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class RTCInviteMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    @SuppressLint("SetTextI18n")
    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
            .addView(ItemMsgRtcInviteBinding.inflate(LayoutInflater.from(context))
                .apply {
                    addLongPressView(rlRoot)

                    if (imMessage.isSender) {
                        rlRoot.background = context.getDrawable(R.drawable.message_rect_rtc_invite_to)
                    } else {
                        rlRoot.background = context.getDrawable(R.drawable.message_rect_rtc_invite_from)
                    }

                    // A body of another type makes body and bodyDesc null; the strings are still
                    // formatted with null as the argument, and a tap maps a null callType.
                    val body = imMessage.body as? MORTCInviteMessageBody
                    val bodyDesc = body?.callTypeDesc
                    tvRtcTitle.text = if (imMessage.isSender) {
                        string(R.string.message_rtc_invite_yyqdf, bodyDesc)
                    } else {
                        string(R.string.message_rtc_invite_dfxnfq, bodyDesc)
                    }

                    tvRtcDesc.text = StringUtils.getString(R.string.message_rtc_invite_chat_desc, bodyDesc)
                    // The call button is shown to the receiver only; on the sender's copy it is
                    // gone.
                    llCallContent.visibleOrGone(!imMessage.isSender)
                    tvRtcInviteText.text = StringUtils.getString(R.string.message_rtc_invite_call_text, bodyDesc)
                    llCallContent.setOnDebouncedClickListener {
                        // The sender check is repeated inside the listener, so a tap on the
                        // sender's copy posts nothing even if the button is visible.
                        if (!imMessage.isSender) {
                            MessageEventHelper.callClickEvent.postValue(
                                BeanCallEvent(
                                    imMessage.conversationId,
                                    MsgModelUtils.getMsgCallType(body?.callType),
                                    5
                                )
                            )
                            //打点--聊天内容点击，content
                            val content =
                                if (body?.callType == CallType.CALLTYPE_VOICE) {
                                    //被邀请拨打语音
                                    "被邀请拨打语音"
                                } else {
                                    //被邀请拨打视频
                                    "被邀请拨打视频"
                                }
                            // The label picked above counts any callType other than
                            // CALLTYPE_VOICE, including a null body, as a video invitation.
                            MessageTrack.messageDetailMessageContentClick(content)
                        }
                    }
                }.root)

    }

}
