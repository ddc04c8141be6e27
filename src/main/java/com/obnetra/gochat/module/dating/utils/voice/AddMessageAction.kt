/*
 * Gives a message an id if it has none, then passes it to the helper's message channel.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils

class AddMessageAction(
    private val msg: MOMessage,
    private val helper: VoiceChatHelper,
) {
    suspend operator fun invoke() {
        // A nonzero id is kept as it is.
        if (msg.msgId == 0L) {
            msg.msgId = MsgModelUtils.getMessageId()
        }
        helper.sendMsgChannel(msg)
    }
}
