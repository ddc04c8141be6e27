package com.obnetra.gochat.lib.message.chat.send

import com.obnetra.gochat.lib.message.listener.MOSendMessageListener

/**
 * Options of one send, filled by the block given to MOChatManager.sendMessage.
 */
class SendConf {
    /** false: the message is sent without being stored locally */
    var save: Boolean = true

    /** Listener told when the message is attached, sent or failed */
    var listener: MOSendMessageListener? = null

    /** A nonzero op replaces the op chosen from the conversation type */
    var customOp: Int = 0

    val isSave: Boolean
        get() = save
}
