/*
 * Shows the progress dialog from ProgressDialog.getInstance over the activity that ActivityUtils
 * reports as topmost; dismissJoinProgress closes it.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog

internal fun showJoinProgress() {
    ProgressDialog.getInstance().show(ActivityUtils.getTopActivity())
}
