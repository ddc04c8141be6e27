/*
 * Shows a confirm/cancel dialog and turns the user's choice into the Boolean result of a suspended
 * caller's continuation. Cancel resumes the continuation with false, while confirm resumes it with
 * true from inside mLaunch.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

//语聊中
fun CoroutineScope.showVoiceChatIngDialog(
    content: String,
    confirm: String,
    context: Context,
    cont: CancellableContinuation<Boolean>
) {
    ConfirmCancelDialog()
        .setTitle(string(com.obnetra.gochat.lib.common.R.string.common_permission_tips))
        .setContent(StringUtils.getString(R.string.dating_you_now_leve_room, content))
        .setConfirm(confirm)
        .setCancelListener {
            // The isActive check stops a second resume, which would throw.
            if (cont.isActive) cont.resume(false)
        }
        .setConfirmListener {
            mLaunch {
                if (cont.isActive) cont.resume(true)
            }
        }
        .setOutCancel(false)
        .show(context)
}
