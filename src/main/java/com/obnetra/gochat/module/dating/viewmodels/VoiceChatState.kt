/*
 * Refresh signals with no payload, kept as singleton objects, that tell observers to refresh the
 * wheat or input view.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class VoiceChatState : BaseViewState() {
    object RefreshWheat : VoiceChatState()

    object RefreshInputView : VoiceChatState()
}
