/*
 * Drives the flow for starting a new moment: the host registers an activity or a fragment,
 * postMoment asks for camera and media permissions, and once all are granted an album picker opens
 * for up to nine items. Refused permissions lead to a dialog that can send the user to the app's
 * system settings page. The host must forward its onActivityResult here; a non-empty pick under
 * the picker's request code opens PostMomentActivity with the chosen items. Registration must
 * happen before postMoment, and when both an activity and a fragment are registered the activity
 * is used.
 */
package com.obnetra.gochat.module.moments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.AroHelper.withData
import com.obnetra.gochat.lib.api.arouter.provider.IPostMomentClient
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.obnetra.gochat.lib.common.appVideoPermission
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.moments.ui.PostMomentActivity

class PostMomentClientImpl: IPostMomentClient {
    /**
     * Created on first use; register must reach registerPermission before postMoment calls launch.
     */
    private val mPermissionLauncher by lazy { PermissionLauncher() }
    private var activity: AppCompatActivity? = null
    private var fragment: Fragment? = null
    /**
     * Request code shared by post() and onActivityResult; a result with any other code is ignored.
     */
    val REQUEST_PHOTO_VIDEO_CODE=1929
    override fun register(fragment: Fragment) {
        this.fragment = fragment
        mPermissionLauncher.registerPermission(fragment)
    }

    /**
     * Registering both hosts is allowed; post(), the dialog and the result handler all check
     * activity before fragment.
     */
    override fun register(activity: AppCompatActivity) {
        this.activity = activity
        mPermissionLauncher.registerPermission(activity)
    }

    override fun postMoment() {
        // CAMERA is prepended to the app's image/video permission set, so every one of them must
        // be granted before the picker opens.
        mPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
            ) + appImageVideoPermission,
            object : PermissionLauncher.PermissionCallback {

                override fun onNewCall(
                    allowAllPermission: Boolean,
                    refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    if (allowAllPermission) {
                        // Both branches call the same post(), which picks the host itself; with
                        // neither registered this throws from inside the permission callback.
                        if (activity!=null){
                            post()
                        }else if (fragment!=null){
                            post()
                        }else{
                            throw IllegalArgumentException("传入的context错误")
                        }
                    } else {
                        // Media refusal is checked first, so if media and camera are both refused
                        // only the file-settings dialog appears; if only some other permission is
                        // refused, no dialog is shown.
                        if (refusePermissions.contains(appImagePermission) ||
                            refusePermissions.contains(appVideoPermission)
                        ) {
                            // The cancel callback is empty, so dismissing simply closes the
                            // dialog.
                            showPermissionDialog(string(com.obnetra.gochat.lib.common.R.string.common_go_set_file)) {

                            }
                        } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                            showPermissionDialog(string(com.obnetra.gochat.lib.common.R.string.common_go_set_camera)) {

                            }
                        }
                    }
                }

            }
        )
    }

    private fun post() {
        if (activity != null) {
            AlbumPicker.Builder(activity!!)
                .maxNum(9) // 最大选择数量
                .minNum(1) // 最小选择数量
                .pickVideo(true) // 是否需要拍摄视频
                .videoMinSecond(1) // 拍摄视频最小时长 单位秒
                .isSingleVideoOrMultiImage(true) // 如果视频选择，是否最多只能选择一个
                .requestCode(REQUEST_PHOTO_VIDEO_CODE) // 请求码
                .enableEdit(false)//是否开启选项编辑
                .isOriginalControl(false)//是否显示原图控制按钮
                .isGif(false)//是否允许gif
                .enableCrop(false)//是否开启截图
                .enableCompress(false)//是否压缩
                .aspectRatioX(343)
                .aspectRatioY(343)
                .showCropGrid(true) // 是否显示裁剪网格
                .pick()
        }else if (fragment != null){
            // Same settings as the activity branch above; only the builder's host differs, so a
            // change to one must be mirrored in the other.
            AlbumPicker.Builder(fragment!!)
                .maxNum(9) // 最大选择数量
                .minNum(1) // 最小选择数量
                .pickVideo(true) // 是否需要拍摄视频
                .videoMinSecond(1) // 拍摄视频最小时长 单位秒
                .isSingleVideoOrMultiImage(true) // 如果视频选择，是否最多只能选择一个
                .requestCode(REQUEST_PHOTO_VIDEO_CODE) // 请求码
                .enableEdit(false)//是否开启选项编辑
                .isOriginalControl(false)//是否显示原图控制按钮
                .isGif(false)//是否允许gif
                .enableCrop(false)//是否开启截图
                .enableCompress(false)//是否压缩
                .aspectRatioX(343)
                .aspectRatioY(343)
                .showCropGrid(true) // 是否显示裁剪网格
                .pick()
        }else{
            throw IllegalArgumentException("传入的context错误")
        }
    }

    /**
     * cancle is optional and runs on cancel only when given; confirm opens this app's details
     * screen in system settings so the user can grant permissions by hand.
     */
    private fun showPermissionDialog(str: String, cancle: (() -> Unit)? = null) {
        if (activity!=null){
            ConfirmCancelDialog()
                .setTitle(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_permission_tips))
                .setContent(str)
                .setConfirm(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_permission_go_open))
                .setCancelListener {
                    if (cancle != null) {
                        cancle.invoke()
                    }
                }.setConfirmListener {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package scheme with this app's own package name selects its details page
                    // rather than a general settings screen.
                    intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
                    activity!!.startActivity(intent)
                }.show(activity as Context)
        }else if (fragment!=null){
            ConfirmCancelDialog()
                .setTitle(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_permission_tips))
                .setContent(str)
                .setConfirm(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_permission_go_open))
                .setCancelListener {
                    if (cancle != null) {
                        cancle.invoke()
                    }
                }.setConfirmListener {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
                    fragment!!.startActivity(intent)
                }.show(fragment!!.context)
        }else{
            throw IllegalArgumentException("传入的context错误")
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PHOTO_VIDEO_CODE -> {
                // resultCode is not checked; the list read from the result data alone decides
                // whether to continue.
                val list = PictureSelector.obtainMultipleResult(data)
                if (list!!.isNotEmpty()){
                    // The activity is preferred; for a fragment its context is used, and if that
                    // is null nothing is started.
                    val context = activity?: fragment?.context
                    context?.let {
                        val intent = Intent(it, PostMomentActivity::class.java)
                        // withData packs the picked list into the bundle that PostMomentActivity
                        // receives as its extras.
                        intent.putExtras(Bundle().withData(list))
                        it.startActivity(intent)
                    }
                }
            }
        }
    }
}
