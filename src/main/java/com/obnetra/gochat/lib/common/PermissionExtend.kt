@file:JvmName("PermissionExtend")

package com.obnetra.gochat.lib.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog

/**
 * Storage permissions by Android version: from Android 13 the media permissions of each kind,
 * before it the external storage ones.
 */
private val isMediaPermission: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

@get:JvmName("appImagePermission")
val appImagePermission: String
    get() = if (isMediaPermission) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

val appVideoPermission: String
    get() = if (isMediaPermission) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE

val appAudioPermission: String
    get() = if (isMediaPermission) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE

val appImageVideoPermission: Array<String>
    get() = if (isMediaPermission) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/** Reading any shared media: images, video and audio. */
val appReadPermission: Array<String>
    get() = if (isMediaPermission) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/** Reading and saving images: writing needs no permission from Android 10 on. */
@get:JvmName("appWriteReadPermission")
val appWriteReadPermission: Array<String>
    get() = when {
        isMediaPermission -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

fun getAppImagePermission(): String = appImagePermission

fun getAppWriteReadPermission(): Array<String> = appWriteReadPermission

/**
 * Tells the user a permission was refused for good and offers the app's system settings page.
 * justText is shown as it is, with no title; content replaces the message picked from the
 * permission (camera, microphone, else files). A null context does nothing.
 */
fun showPermissionReject(
    context: Context?,
    permission: String? = null,
    content: String? = null,
    justText: String? = null
) {
    context ?: return
    val message = justText ?: content ?: when (permission) {
        Manifest.permission.CAMERA -> StringUtils.getString(R.string.common_go_set_camera)
        Manifest.permission.RECORD_AUDIO -> StringUtils.getString(R.string.common_go_set_audio)
        else -> StringUtils.getString(R.string.common_go_set_file)
    }
    val dialog = ConfirmCancelDialog()
    if (justText == null) dialog.setTitle(StringUtils.getString(R.string.common_permission_tips))
    dialog.setContent(message)
        .setConfirm(StringUtils.getString(R.string.common_permission_go_open))
        .setConfirmListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    dialog.show(context)
}

fun Context?.showPermissionReject(permission: String?) {
    showPermissionReject(this, permission)
}
