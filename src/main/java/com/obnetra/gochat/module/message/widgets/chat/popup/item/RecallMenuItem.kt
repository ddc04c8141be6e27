/*
 * Recalls the user's own recent messages by posting the BaseMessageItem on the
 * "key_recall_message" event-bus channel. isCompleteTextMatch shows the entry only for text, @,
 * image, video, voice or reply messages that the current user sent successfully in single or
 * customer conversations, and only within RECALL_MSG_LIMIT_TIME of the message timestamp.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ATMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ImageMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ReplyMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.TextMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VideoMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceMessageItem
import com.obnetra.gochat.module.message.widgets.menu.MenuItem
import com.obnetra.im.sdk.model.MOConversationType

class RecallMenuItem(baseMessage: BaseMessageItem) :
    ChatMenuItem(baseMessage, StringUtils.getString(R.string.message_recall), -1) {

    override fun dispatchClick(v: View, callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?) {
        // The time window is checked again when tapped, because the popup can stay open past the
        // limit after the entry was offered. A late tap gets the over-time toast and nothing is
        // posted.
        if (MTimeUtils.getServerMillis() - mBaseMessage.imMessage.timestamp < RECALL_MSG_LIMIT_TIME) {
            LiveEventBus
                .get()
                .with("key_recall_message", BaseMessageItem::class.java)
                .postValue(mBaseMessage)
        } else {
            R.string.message_recall_msg_over_time.toast()
        }
    }

    override fun isCompleteTextMatch(): Boolean {
        // The sender check compares the message's from field with the userId from UserInfoUtils.
        // Only the SingleChat and Customer conversation types pass.
        return mBaseMessage.imMessage.from == UserInfoUtils.getInstance().userId &&
                (mBaseMessage.imMessage.conversationType == MOConversationType.SingleChat||mBaseMessage.imMessage.conversationType == MOConversationType.Customer) &&
                mBaseMessage.imMessage.sendStatus == MOSendStatus.SUCCESS &&
                MTimeUtils.getServerMillis() - mBaseMessage.imMessage.timestamp < RECALL_MSG_LIMIT_TIME &&
                (
                        mBaseMessage is TextMessageItem ||
                                mBaseMessage is ATMessageItem ||
                                mBaseMessage is ImageMessageItem ||
                                mBaseMessage is VideoMessageItem ||
                                mBaseMessage is VoiceMessageItem ||
                                mBaseMessage is ReplyMessageItem
                        )
    }

    companion object {
        /**
         * 120 * 1000 = 120000 ms. With server time 1,000,000, a message stamped 880,001 is inside
         * the window (119,999 elapsed). One stamped 880,000 is not, because the comparison is
         * strictly less than.
         */
        const val RECALL_MSG_LIMIT_TIME = (120 * 1000).toLong() //2分钟
    }

}
