/*
 * Tells a room owner they cannot enter another room while in their own, and resumes the suspended
 * caller with the choice: true to quit and enter the new room, false to go back.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.common.widget.dialog.NiceBottomConfirmCancelDialog
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class NeedChangeVoiceChatDialog(
    private val continuation: CancellableContinuation<Boolean>
) {

    operator fun invoke() {
        // The dialog is shown on the activity currently on top rather than on a passed-in context.
        NiceBottomConfirmCancelDialog()
            .setTitle(string(R.string.dating_cannot_enter_other_room))
            .setContent(string(R.string.dating_you_are_room_owner_cannot_enter_new_room))
            .setConfirm(string(R.string.dating_quit_and_enter_new_room))
            .setCancel(string(R.string.dating_back_to_my_room))
            .setConfirmListener {
                continuation.resume(true)
            }.setCancelListener {
                continuation.resume(false)
            }.show(ActivityUtils.getTopActivity() as Context)
    }
}
