package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.module.dating.viewmodels.VoiceChatUIState

/**
 * As a function type, this fits wherever a (VoiceChatUIState) -> Unit listener is expected.
 */
class VoiceChatActivityInitObserve2(private val activity: VoiceChatActivity) :
    (VoiceChatUIState) -> Unit {
    override fun invoke(state: VoiceChatUIState) {
        activity.onUIStateChange(state)
    }
}
