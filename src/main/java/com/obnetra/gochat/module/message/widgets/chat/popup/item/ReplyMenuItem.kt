/*
 * Starts a reply by posting the BaseMessageItem on the "key_reply_message" event-bus channel.
 * Whatever observes that channel handles the rest. isCompleteTextMatch limits replies to
 * successfully sent text, @ and reply items.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ATMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ReplyMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.TextMessageItem
import com.obnetra.gochat.module.message.widgets.menu.MenuItem

class ReplyMenuItem(baseMessage: BaseMessageItem) :
    ChatMenuItem(baseMessage, StringUtils.getString(R.string.message_reply), -1) {

    override fun dispatchClick(v: View, callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?) {
        LiveEventBus.get().with("key_reply_message", BaseMessageItem::class.java)
            .postValue(mBaseMessage)
    }

    override fun isCompleteTextMatch(): Boolean {
        // Unlike copy, a reply item qualifies here whatever its replyType, so replies that quote
        // non-text messages can be replied to in turn.
        return (
                mBaseMessage is TextMessageItem ||
                        mBaseMessage is ATMessageItem ||
                        mBaseMessage is ReplyMessageItem
                ) &&
                mBaseMessage.imMessage.sendStatus == MOSendStatus.SUCCESS
    }
}
