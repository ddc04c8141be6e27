/*
 * Closes the progress dialog from ProgressDialog.getInstance, the counterpart of showJoinProgress.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog

internal fun dismissJoinProgress() {
    ProgressDialog.getInstance().dismiss()
}
