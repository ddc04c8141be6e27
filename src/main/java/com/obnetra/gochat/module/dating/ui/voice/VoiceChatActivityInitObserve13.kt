package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.utils.mDelay

class VoiceChatActivityInitObserve13(
    private val activity: VoiceChatActivity,
    private val pair: Pair<Long, Int>
) {
    suspend fun run() {
        activity.binding.viewInput.hideSoftInput()
        mDelay(500)

        // A second value of -2 selects the guest-mic dialog; any other value passes first to the
        // invite dialog.
        if (pair.second == -2) {
            activity.showInviteUpGuestMicDialog(pair.second)
        } else {
            activity.showInviteUpMicDialog(pair.first)
        }
    }
}
