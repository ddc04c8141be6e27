/*
 * Flow collector that forwards each emitted message unchanged to the helper's message channel.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.message.model.MOMessage
import kotlinx.coroutines.flow.FlowCollector

class HistoryMsgSender(
    val helper: VoiceChatHelper,
) : FlowCollector<MOMessage> {
    override suspend fun emit(value: MOMessage) {
        helper.sendMsgChannel(value)
    }
}
