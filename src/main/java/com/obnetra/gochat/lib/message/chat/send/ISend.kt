package com.obnetra.gochat.lib.message.chat.send

import com.obnetra.gochat.lib.message.MOChatManager
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.MTimeUtils

/**
 * Makes a message ready to go out: gives it an id and time, stores it, tells the listener, and
 * for media uploads the file first. When the message is ready, the endJob callback hands it to
 * the message queue; a failed upload marks it FAILED instead.
 */
abstract class ISend(val msg: MOMessage, val manager: MOChatManager, val config: SendConf) {

    private var endBack: (() -> Unit)? = null

    fun endJob(back: () -> Unit) {
        endBack = back
    }

    abstract suspend fun startMake()

    /** Fills id, time and SENDING, stores the message and reports it attached. */
    protected fun attach(status: MOSendStatus = MOSendStatus.SENDING) {
        if (msg.msgId == 0L) msg.msgId = MsgModelUtils.getMessageId()
        if (msg.timestamp == 0L) msg.timestamp = MTimeUtils.getServerMillis()
        msg.sendStatus = status
        if (config.isSave) {
            manager.saveSDKMessage(msg, true)
        }
        config.listener?.onAttached(msg)
    }

    /** The message is ready for the queue. */
    protected fun end() {
        if (msg.sendStatus == MOSendStatus.UPLOADING) {
            msg.sendStatus = MOSendStatus.SENDING
        }
        if (config.isSave) {
            manager.updateMessage(msg)
        }
        endBack?.invoke()
    }

    /** The upload failed; the message is not sent. */
    protected fun fail(code: Int, error: String) {
        msg.sendStatus = MOSendStatus.FAILED
        if (config.isSave) {
            manager.updateMessage(msg)
        }
        config.listener?.onError(msg, code, error)
        MOIMManager.instance.mMessageListener?.onMessageChanged(msg, code, error)
    }
}
