package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.menu.MenuItem

/**
 * Sends a failed message again. The click is handed to the callback; the chat list resends the
 * row.
 */
class ResendMenuItem(baseMessage: BaseMessageItem) :
    ChatMenuItem(baseMessage, StringUtils.getString(R.string.message_resend), -1) {

    override fun dispatchClick(v: View, callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?) {
        callback?.invoke(mBaseMessage, this)
    }

    /**
     * Offered only for the user's own messages whose sending failed.
     */
    override fun isCompleteTextMatch(): Boolean {
        val message = mBaseMessage.imMessage
        return message.isSender && message.sendStatus == MOSendStatus.FAILED
    }
}
