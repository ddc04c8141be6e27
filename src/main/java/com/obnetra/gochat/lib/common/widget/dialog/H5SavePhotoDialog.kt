/*
 * Dialog that lets the user save the image shown in its image view to the device album, and that
 * also has a close button. convertView registers the permission launcher against this dialog,
 * binds the layout and wires both clicks through initUI, so binding can be used only after that
 * call. Saving first requests storage and camera permissions. Depending on the result, it either
 * writes the image as a PNG and toasts the outcome, or opens a confirm-cancel dialog that leads to
 * this app's system settings page.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogH5SavePhotoBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.PermissionLauncher.PermissionCallback
import com.obnetra.gochat.lib.utils.toast

open class H5SavePhotoDialog : BaseNiceDialog() {

    lateinit var binding: DialogH5SavePhotoBinding

    /**
     * Created on first use in convertView, where it is registered before the save click can launch
     * it.
     */
    private val mPermissionLauncher by lazy { PermissionLauncher() }


    override fun intLayoutId(): Int = R.layout.dialog_h5_save_photo


    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        mPermissionLauncher.registerPermission(this)
        binding = DialogH5SavePhotoBinding.bind(holder.convertView)
        initUI()
    }

    fun initUI(){
        binding.tvSaveToPhoto.setOnDebouncedClickListener {
            mPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                object : PermissionCallback {
                    override fun onNewCall(
                        allowAllPermission: Boolean,
                        refusePermissions: List<String>
                    ) {
                        super.onNewCall(allowAllPermission, refusePermissions)
                        // Saving goes ahead if every permission is granted or if each refused one
                        // is CAMERA, or WRITE_EXTERNAL_STORAGE on Android Q or later. On API 30,
                        // refusing both still saves; on API 28, refusing storage leads to the
                        // settings prompt.
                        if (allowAllPermission || refusePermissions.all { it == Manifest.permission.CAMERA || (it == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) }) {
                            // The bitmap comes from the image view's drawing cache, so it is what
                            // the view currently shows. A null return from save2Album means the
                            // save failed.
                            binding.ivImage.isDrawingCacheEnabled = true
                            binding.ivImage.drawingCache
                            if (ImageUtils.save2Album(binding.ivImage.drawingCache,Bitmap.CompressFormat.PNG) != null) {
                          "保存成功".toast()
                            } else {
                          "保存失败".toast()
                            }
                        }else{
                            // Asks the user to grant album access manually. Its confirm action
                            // opens the app details settings page for this package.
                            ConfirmCancelDialog()
                                .setTitle(StringUtils.getString(R.string.common_permission_tips))
                                .setContent("Saba需要访问您的相册。点击“设置”前往系统设置允许Saba访问您的相册")
                                .setConfirm(StringUtils.getString(R.string.common_permission_go_open))
                                .setConfirmListener {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                                    startActivity(intent)
                                }.show(requireActivity())
                        }

                    }
                }
            )
        }
        // The close icon only dismisses; it has no other side effects.
        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
    }


}
