/*
 * Turns a permission result into a boolean callback for VoiceChatActivity. The callback gets true
 * only when every requested permission is granted.
 */
package com.obnetra.gochat.module.dating.ui.voice

import android.Manifest
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.utils.PermissionLauncher

internal class RequestPermissionCallback(
    private val back: (Boolean) -> Unit,
    private val activity: VoiceChatActivity,
) : PermissionLauncher.PermissionCallback {

    override fun onNewCall(allowAllPermission: Boolean, refusePermissions: List<String>) {
        super.onNewCall(allowAllPermission, refusePermissions)
        if (allowAllPermission) {
            back(true)
        } else {
            // The callback runs before the notice is shown, and the notice always names
            // RECORD_AUDIO whatever refusePermissions holds.
            back(false)
            activity.showPermissionReject(Manifest.permission.RECORD_AUDIO)
        }
    }
}
