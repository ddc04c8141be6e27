/*
 * Asks the user whether to end the call that is already running, and resumes the suspended caller
 * with the answer. While the dialog is shown it watches the call status event. If that event
 * reports false, the caller gets true and the dialog closes. Confirm stops the call, waits 700 ms,
 * then resumes with true. Cancel resumes with false. The dismiss listener removes the observer, so
 * the observer lasts only as long as the dialog.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CheckCallIngDialog(
    private val context: Context,
    private val continuation: CancellableContinuation<Boolean>
) {

    operator fun invoke() {
        // Declared before the observer so the observer can close a dialog that is built after it.
        var dialog: BaseNiceDialog? = null
        // Closes the dialog once the running call has ended
        val observer = Observer<Boolean> { value ->
            Mloger.D("=======来的状态   $value")
            if (!value) {
                // The isActive check skips the resume when the confirm path has already resumed
                // the continuation or it was cancelled.
                if (continuation.isActive) continuation.resume(true)
                dialog?.dismiss()
            }
        }
        EventHelper.callStatusEvent.observeForever(observer)
        val callType =
            if (ProHelper.call.isVoiceCallByNow()) R.string.dating_voice_chat else R.string.dating_video_chat
        dialog = ConfirmCancelDialog()
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.common_permission_tips))
            .setContent(
                StringUtils.getString(R.string.dating_you_now_connect_room, string(callType))
            )
            .setConfirm(string(R.string.dating_confirm_and_enter))
            .setCancelListener {
                continuation.resume(false)
            }.setConfirmListener {
                mLaunch {
                    // Ends the current call and gives it time to shut down before going on
                    ProHelper.call.stopNowCall()
                    // Without this pause the caller could go on before the stopped call has shut
                    // down.
                    mDelay(700)
                    if (continuation.isActive) continuation.resume(true)
                }

            }.setOnDismissListener {
                // Clearing the reference means a later status event will not dismiss the dialog a
                // second time.
                dialog = null
                EventHelper.callStatusEvent.removeObserver(observer)
            }.setOutCancel(false)
            .show(context)
    }
}
