/*
 * Opens ForwardActivity with the message's MOMessage when tapped. isCompleteTextMatch allows
 * forwarding only for successfully sent text, @, image, voice-activity-share and reply items, plus
 * videos that pass a check on their review pass value and on which side sent them.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ATMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ImageMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ReplyMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.TextMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VideoMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceActShareMessageItem
import com.obnetra.gochat.module.message.ui.forward.ForwardActivity
import com.obnetra.gochat.module.message.widgets.menu.MenuItem

class ForwardMenuItem(baseMessage: BaseMessageItem) :
    ChatMenuItem(baseMessage, StringUtils.getString(R.string.message_forward), -1) {

    override fun dispatchClick(v: View, callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?) {
        val context = v.context
        ForwardActivity.go(context, mBaseMessage.imMessage)
    }

    override fun isCompleteTextMatch(): Boolean {
        val item: BaseMessageItem = mBaseMessage
        val videoMessage = mBaseMessage as? VideoMessageItem
        // 视频消息按审核状态决定是否可转发
        val shareable = if(videoMessage != null){
            val beforePass = (videoMessage.messageBody?.pass == TipType.VideoReviewPass.type)
            if (!beforePass && videoMessage.messageBody?.pass != null && !videoMessage.imMessage.isSender) {
                false
            } else {
                videoMessage.messageBody?.pass != 101
            }
        }else{
            false
        }
        // Reply items are accepted whatever their replyType. Every accepted type still needs
        // sendStatus SUCCESS.
        return (item is TextMessageItem || item is ATMessageItem || item is ImageMessageItem || item is VoiceActShareMessageItem || shareable || item is ReplyMessageItem) && item.imMessage.sendStatus == MOSendStatus.SUCCESS
    }
}
