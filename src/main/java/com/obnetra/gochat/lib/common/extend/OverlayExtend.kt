package com.obnetra.gochat.lib.common.extend

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.toastLong

/**
 * Whether the app may draw over other apps. When it may, action runs at once; when not, the
 * system page to allow it is opened with a hint and false is returned (action does not run).
 */
fun Context.checkOverlayPermission(action: (() -> Unit)? = null): Boolean {
    if (Settings.canDrawOverlays(this)) {
        action?.invoke()
        return true
    }
    toastLong(R.string.base_plz_goto_open_float_window_permission)
    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    runCatching { startActivity(intent) }
    return false
}
