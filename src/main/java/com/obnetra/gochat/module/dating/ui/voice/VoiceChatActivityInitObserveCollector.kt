package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.module.dating.viewmodels.VoiceChatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emitted VoiceChatState is forwarded to the activity in emission order.
 */
class VoiceChatActivityInitObserveCollector(private val activity: VoiceChatActivity) :
    FlowCollector<VoiceChatState> {
    override suspend fun emit(value: VoiceChatState) {
        activity.onStateChange(value)
    }
}
