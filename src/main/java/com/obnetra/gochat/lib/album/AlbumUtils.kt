/*
 * Runs the single-avatar pick flow. showSelectAvatar asks for the image and camera permissions; on
 * full grant it opens a one-image picker with square crop and compression, and otherwise it shows
 * a settings dialog for the refused permission. The caller then passes its activity result to
 * onSelectAvatarResult, which reads the picked item and returns a path to use or null. Both halves
 * share PICK_AVATAR_CODE, so only results carrying that code yield a path.
 */
package com.obnetra.gochat.lib.album

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ImageUtils
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.getAppImagePermission
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.isGif
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast

object AlbumUtils {

    /**
     * Request code set on the picker launch; onSelectAvatarResult returns null for any other code.
     */
    private const val PICK_AVATAR_CODE = 0x01  //头像选择

    fun showSelectAvatar(
        activity: BaseActivity<*>,
        mPermissionLauncher: PermissionLauncher
    ) {
        selectAvatar(activity, mPermissionLauncher)
    }

    fun showSelectAvatar(
        fragment: BaseFragment<*>,
        mPermissionLauncher: PermissionLauncher
    ) {
        selectAvatar(fragment, mPermissionLauncher)
    }

    /**
     * context is typed Any so the activity and fragment overloads can share one flow. A Fragment
     * opens the picker from the fragment, and anything else is cast to AppCompatActivity. The
     * dialogs branch on BaseFragment versus BaseActivity instead.
     */
    private fun selectAvatar(context: Any, mPermissionLauncher: PermissionLauncher) {
        mPermissionLauncher.launch(
            arrayOf(
                getAppImagePermission(),
                Manifest.permission.CAMERA
            ), object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean,
                    refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    if (allowAllPermission) {
                        if (context is Fragment) {
                            // Crop is on with an equal 343:343 aspect ratio, so the avatar comes
                            // back square, and single direct return and compression are on for the
                            // one allowed image; the activity branch below uses the same settings.
                            AlbumPicker.Builder(context)
                                .maxNum(1)
                                .minNum(1)
                                .pickVideo(false)
                                .requestCode(PICK_AVATAR_CODE)
                                .enableEdit(false)
                                .isOriginalControl(false)
                                .isGif(true)
                                .enableCrop(true)
                                .isSingleDirectReturn(true)
                                .enableCompress(true)
                                .aspectRatioX(343)
                                .aspectRatioY(343)
                                .showCropGrid(false)
                                .pick()
                        } else {
                            AlbumPicker.Builder(context as AppCompatActivity)
                                .maxNum(1)
                                .minNum(1)
                                .pickVideo(false)
                                .requestCode(PICK_AVATAR_CODE)
                                .enableEdit(false)
                                .isOriginalControl(false)
                                .isGif(true)
                                .enableCrop(true)
                                .isSingleDirectReturn(true)
                                .enableCompress(true)
                                .aspectRatioX(343)
                                .aspectRatioY(343)
                                .showCropGrid(false)
                                .pick()
                        }
                    } else if (refusePermissions.contains(getAppImagePermission())) {
                        // The image permission is checked before the camera, so when both are
                        // refused only the file-settings dialog is shown.
                        if (context is BaseFragment<*>) {
                            context.showPermissionDialog(string(R.string.common_go_set_file))
                        } else {
                            (context as BaseActivity<*>).showPermissionDialog(
                                string(
                                    R.string.common_go_set_file
                                )
                            )
                        }
                    } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                        // Reached only when the camera was refused and the image permission was
                        // not.
                        if (context is BaseFragment<*>) {
                            context.showPermissionDialog(string(R.string.common_go_set_camera))
                        } else {
                            (context as BaseActivity<*>).showPermissionDialog(
                                string(
                                    R.string.common_go_set_camera
                                )
                            )
                        }
                    }
                }
            })
    }


    /**
     * For PICK_AVATAR_CODE the result list must be non-null, as select!! throws otherwise, and an
     * empty list yields null.
     */
    fun onSelectAvatarResult(requestCode: Int, resultCode: Int, data: Intent?): String? {
        val select = PictureSelector.obtainMultipleResult(data)
        return when (requestCode) {
            PICK_AVATAR_CODE -> {
                if (select!!.isEmpty()) {
                    null
                } else {
                    // Prefers realPath and falls back to path when realPath is null or empty; this
                    // value is only used for the GIF type check below.
                    val realPath = if (select.first().realPath.isNullOrEmpty())
                        select.first().path
                    else select.first().realPath
                    // The 1024*1024 = 1,048,576 limit applies only to GIFs. A GIF of size
                    // 2,000,000 shows the too-large toast and returns null, while a JPEG of the
                    // same size passes on.
                    if (select.first().size > (1024 * 1024)) {
                        val type = ImageUtils.getImageType(realPath)
                        if (type == ImageUtils.ImageType.TYPE_GIF) {
                            string(R.string.common_file_more_than_1_m).toast()
                            return null
                        }
                    }
                    val fileName = select.first().fileName
                    // A file name that is a GIF returns the original realPath, or path when
                    // realPath is empty, rather than cutPath; for example, a GIF of size 500,000
                    // returns its original path.
                    if (fileName != null && fileName.isGif()) {
                        return if (select.first().realPath.isNullOrEmpty()) select.first().path else select.first().realPath
                    }
                    // Every other image returns cutPath instead of the original path.
                    select.first().cutPath
                }
            }
            else -> null
        }
    }
}
