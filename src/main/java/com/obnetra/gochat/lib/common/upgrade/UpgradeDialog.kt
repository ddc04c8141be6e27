/*
 * Shows an app-upgrade prompt for a BeanVersion that setVersionInfo must supply before the dialog
 * is shown. Tapping the update button either starts an in-app APK download through
 * UpgradeViewModel or hands off to UpdateHelper, depending on upgradeType. Download progress
 * arrives as view states through the ViewModel observer, which update the progress bar and, on
 * success, lead to the unknown-sources permission check and then the installer intent. The
 * mDownloading and mDownloaded flags are shared by the click handlers, the observer and the
 * lifecycle callbacks. When the socket reports no connection, the dialog replaces itself with a
 * fresh instance.
 */
package com.obnetra.gochat.lib.common.upgrade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanVersion
import com.obnetra.gochat.lib.base.utils.AppCache
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.channel.UpdateHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogUpgradeVersionBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.model.MSocketConnectState

/**
 * 升级弹框
 */
class UpgradeDialog : BaseNiceDialog() {

    private var mVersion: BeanVersion? = null
    private lateinit var binding: DialogUpgradeVersionBinding
    /**
     * Set by onPause and cleared by onResume, so a disconnect seen while paused waits for onResume
     * to recreate the dialog.
     */
    private var isOnPause: Boolean = false
    private var isNetworkDisconnected: Boolean = false

    //region viewModel
    private val viewModel: UpgradeViewModel by viewModels()
    //endregion

    private val mPermissionLauncher: PermissionLauncher by lazy { PermissionLauncher() }

    /**
     * Written only by switchViewMode; a call with no arguments resets both this and mDownloaded to
     * false.
     */
    private var mDownloading: Boolean = false
    private var mDownloaded: Boolean = false
    /**
     * Path reported by DownLoadApkSuccess; the install steps read it.
     */
    private var mDownloadLocalPath: String? = null
    /**
     * Nullable; the close handler compares it with != true, so null acts like false.
     */
    private var fromSetting: Boolean? = false

    /**
     * 下载地址
     */
    private val mDownloadUrl: String? by lazy {
        // Lazy, so it keeps whatever mVersion held on first access; setVersionInfo must run before
        // the update button is tapped.
        mVersion?.url
    }

    private val mApkFileName: String by lazy {
        // Example: a url ending in "/app-release.apk" gives "app-release", and downloadApk adds
        // ".apk" back.
        FileUtils.getFileNameNoExtension(mVersion?.url)
    }

    /**
     * 跳转到设置-允许安装未知来源-授权结果的回调
     */
    private val mInstallPermissionLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_OK from the unknown-sources settings screen leads to install; any other
        // result leaves the downloaded file untouched.
        if (it.resultCode == Activity.RESULT_OK) {
            installApk()
        }
    }

    override fun intLayoutId(): Int = R.layout.dialog_upgrade_version

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogUpgradeVersionBinding.bind(holder.convertView)
        UpdateHelper.init(requireContext())
        initObserver()
        // Registered in the view callback, before any click can need a permission request.
        mPermissionLauncher.registerPermission(this)
        switchViewMode()
        val version = mVersion
        // A forceUpdate value of 1 hides the close button; any other value or a null version shows
        // it.
        setIsForceUpdate(version?.forceUpdate == 1)
        setUpdateContent()
        version?.let {
            binding.tvContent.text = it.versionDetailInfo
            binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        }
        //立即升级
        binding.tvUpdateNow.setOnDebouncedClickListener {
            if (!NetworkUtils.isConnected()) {
                string(com.obnetra.im.sdk.R.string.net_work_error).toastShort()
                return@setOnDebouncedClickListener
            }
            val versionFinal = mVersion ?: return@setOnDebouncedClickListener
            // Type 1 downloads in-app and hides the close button for the duration; types 2 and 3
            // go to UpdateHelper; other values do nothing.
            when (versionFinal.upgradeType) {
                1 -> {
                    binding.ivUpdateClose.gone()
                    // While mDownloading is true, repeated taps are ignored.
                    if (mDownloaded) {
                        //1.下载已完成, 去安装
                        installApk()
                    } else if (!mDownloading) {
                        //2.下载没有下载，则去下载
                        checkDownloadPermission()
                    }
                }
                2, 3 -> {
                    UpdateHelper.checkUpdate()
                }
            }
        }

        //下载已完成，点击安装
        binding.tvCurProcess.setOnDebouncedClickListener {
            // The progress label doubles as an install button once the download has finished.
            if (mDownloaded) {
                installApk()
            }
        }
        EventHelper.socketConnectEvent.observe(this) {
            // Unless paused or already downloaded, the dialog is swapped for a new instance with
            // the same version and fromSetting. The new instance starts with both download flags
            // false and its own ViewModel.
            if (it == MSocketConnectState.NO_CONNECT) {
                isNetworkDisconnected = true
                if (!isOnPause && !mDownloaded) {
                    val version = mVersion ?: return@observe
                    UpgradeDialog()
                            .setVersionInfo(version, fromSetting)
                            .show(requireContext())
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        //网络断开，则重新显示
        if (isNetworkDisconnected && !mDownloaded) {
            val version = mVersion ?: return
            UpgradeDialog()
                    .setVersionInfo(version, fromSetting)
                    .show(requireContext())
            dismiss()
        }
    }

    private fun setUpdateContent() {
        val versionInfo = mVersion?.versionInfo
        // The delimiter is the two characters backslash and n, so escaped newlines in versionInfo
        // become real line breaks.
        val strings = versionInfo?.split("\\n")
        val string = strings?.joinToString("\n")

        binding.tvContent.text = string
    }

    private fun setIsForceUpdate(isForceUpdate: Boolean) {
        //点击外部不可取消
        setOutCancel(false)
        //有强制更新时，不能显示关闭按钮
        showCloseBtn(isForceUpdate)
    }

    /**
     * The parameter is true for forced updates, so true hides the button.
     */
    private fun showCloseBtn(isHide: Boolean) {
        if (isHide) {
            binding.ivUpdateClose.visibility = View.GONE
        } else {
            binding.ivUpdateClose.visibility = View.VISIBLE
            binding.ivUpdateClose.setOnDebouncedClickListener {
                // Closing from the automatic prompt records innerVersion through AppCache; closing
                // when fromSetting is true records nothing.
                if (fromSetting != true) {
                    mVersion?.let { AppCache.instance.setThisVersionUserClose(it.innerVersion) }
                }
                dismiss()
            }
        }
    }

    /**
     * Returns this so it can be chained before show.
     */
    fun setVersionInfo(version: BeanVersion, fromSetting: Boolean? = false): UpgradeDialog {
        this.fromSetting = fromSetting
        mVersion = version
        return this
    }

    /**
     * 初始化observer, 监听viewModel中livedata的变化
     */
    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is UpgradeViewState.DownLoadApkSuccess -> {
                    // Forces the bar to full width and shows the close button for non-forced
                    // updates before the install check.
                    updateProgress(100)
                    mDownloadLocalPath = it.path
                    switchViewMode(isDownloadComplete = true)
                    checkInstallPermission()
                }
                is UpgradeViewState.DownLoadApkDownloading -> {
                    updateProgress(it.process)
                }
                is UpgradeViewState.DownLoadApkError -> {
                    switchViewMode(isDownloadError = true)
                    string(com.obnetra.im.sdk.R.string.net_work_error).toastShort()
                    // On error the update button is re-enabled and the flags are reset, so the
                    // next tap starts a new download.
                    if (mVersion?.forceUpdate != 1) {
                        binding.ivUpdateClose.visible()
                    }
                    binding.cvProcess.gone()
                    binding.tvUpdateNow.visible()
                    binding.tvUpdateNow.isEnabled = true
                }
            }
        }
    }

    /**
     * 下载apk
     */
    private fun downloadApk(url: String) {
        switchViewMode(downloading = true)
        viewModel.download(url, "$mApkFileName.apk")
    }

    /**
     * 有下载地址时开始下载
     */
    private fun checkDownloadPermission() {
        // If the version has no url, the tap does nothing and no flag changes.
        mDownloadUrl?.let { url ->
            downloadApk(url)
        }
    }

    /**
     * 检查是否有安装权限
     */
    private fun checkInstallPermission() {
        // If the reported file is missing, the flags are reset so the next tap downloads again.
        if (!FileUtils.isFileExists(mDownloadLocalPath)) {
            StringUtils.getString(R.string.network_error).toast()
            switchViewMode()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0及以上
                //先获取是否有安装未知来源应用的权限
                val hasInstallPermission =
                        context?.packageManager?.canRequestPackageInstalls() ?: false
                if (hasInstallPermission) {
                    installApk()
                } else {
                    val packageURI =
                            Uri.parse("package:${AppUtils.getAppPackageName()}")
                    //注意这个是8.0新API
                    val intent =
                            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                    mInstallPermissionLaunch.launch(intent)
                }
            } else {
                // Below Android 8.0 no per-app unknown-sources permission exists, so install
                // starts directly.
                installApk()
            }
        }
    }

    /**
     * 记录下载状态
     */
    fun switchViewMode(
        downloading: Boolean = false,
        isDownloadError: Boolean = false,
        isDownloadComplete: Boolean = false
    ) {
        // isDownloadError is accepted, but only downloading and isDownloadComplete set the flags.
        mDownloading = downloading
        mDownloaded = isDownloadComplete
    }

    private fun updateProgress(progress: Int) {
        binding.cvProcess.visible()
        binding.tvCurProcess.text = getString(R.string.common_upgrade_progress_text, progress)
        val layoutParams = binding.vCurProcess.layoutParams
        // Fill width is a percentage of the bar's measured width, for example 400 px at 37 becomes
        // 148 px.
        layoutParams.width = (binding.cvProcess.measuredWidth * progress * 0.01).toInt()
        binding.vCurProcess.layoutParams = layoutParams
        var vCurProcess: View = binding.vCurProcess
        var tvUpdateNow: View = binding.tvUpdateNow
        // The update button stays hidden while progress is shown; only the error path makes it
        // visible again.
        tvUpdateNow.gone()
        if (progress == 100) {
            if (mVersion?.forceUpdate != 1) {
                binding.ivUpdateClose.visible()
            }
        }
    }

    /**
     * 安装apk
     */
    private fun installApk() {
        // Uses the path from the last successful download, and needs the fragment to be attached
        // to an activity.
        requireActivity().startActivity(IntentUtils.getInstallAppIntent(mDownloadLocalPath))
    }
}
