/*
 * Shows a full-screen upgrade prompt for the BeanVersion passed in the intent, then either
 * downloads the APK through UpgradeViewModel and hands it to the system installer, or opens an app
 * store page. A tap on the update button starts the flow, and the view model reports progress,
 * success or error back through viewState. The mDownloading and mDownloaded flags are set only by
 * switchViewMode, and they decide what the next tap does. The close button is hidden whenever
 * forceUpdate equals 1. If the socket reports NO_CONNECT before the download completes, onResume
 * replaces this screen with UpgradeDialog.
 */
package com.obnetra.gochat.lib.common.upgrade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.transition.Fade
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanVersion
import com.obnetra.gochat.lib.base.utils.AppCache
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.channel.ChannelUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ActivityUpgradeBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.utils.MarketJumpUtils
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.model.MSocketConnectState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UpgradeActivity : BaseActivity<ActivityUpgradeBinding>() {

    companion object {
        /**
         * Intent extra keys: VERSION carries a serializable BeanVersion and IS_FROM_SETTING
         * carries a boolean.
         */
        const val VERSION = "version"
        const val IS_FROM_SETTING = "is_from_setting"
    }

    private val viewModel: UpgradeViewModel by viewModels()

    var mVersion: BeanVersion? = null
    private var mDownloadLocalPath: String? = null
    private var mDownloading: Boolean = false
    private var mDownloaded: Boolean = false
    /**
     * Set by the NO_CONNECT socket event and never cleared in this class. It freezes progress
     * updates and makes onResume switch to the dialog.
     */
    private var isNetworkDisconnected = false
    private val mPermissionLauncher: PermissionLauncher by lazy { PermissionLauncher() } // 申请权限

    /**
     * Compared with != true and passed on to UpgradeDialog, so a null value acts like false here.
     */
    private var fromSetting: Boolean? = false
    override fun finish() {
        overridePendingTransition(R.anim.base_anim_fade_in, R.anim.base_anim_fade_out)
        super.finish()
    }

    private val mDownloadUrl: String? by lazy {
        mVersion?.url
    }

    /**
     * Lazy, so it is read only after initUI has set mVersion. For example, a url ending in
     * app-release.apk gives app-release, and the download is saved as app-release.apk.
     */
    private val mApkFileName: String by lazy {
        FileUtils.getFileNameNoExtension(mVersion?.url)
    }

    override fun initUI() {
        window.enterTransition = Fade().setDuration(500)
        window.exitTransition = Fade().setDuration(500)
        window.returnTransition = Fade().setDuration(500)
        window.reenterTransition = Fade().setDuration(500)
        mVersion = intent.getSerializableExtra(VERSION) as BeanVersion
        if (mVersion == null) finish()
        // Defaults to false when the extra is absent.
        fromSetting = intent.getBooleanExtra(IS_FROM_SETTING, false)
        initObserver()
        mPermissionLauncher.registerPermission(this)
        // Called with defaults, it resets both the downloading and downloaded flags to false.
        switchViewMode()
        // A forceUpdate of 1 passes true, which hides the close button and attaches no listener to
        // it.
        setIsForceUpdate(mVersion?.forceUpdate == 1)
        setUpdateContent()
        mVersion?.run {
            //更新详细内容
            binding.tvContent.text = mVersion?.versionDetailInfo
            binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        }
        //点击升级
        binding.tvUpdateNow.setOnDebouncedClickListener {
            if (!NetworkUtils.isConnected()) {
                string(com.obnetra.im.sdk.R.string.net_work_error).toastShort()
                return@setOnDebouncedClickListener
            }
            mVersion?.let {
                when (it.upgradeType) {
                    1 -> {
                        // Closing is blocked once an in-app download starts. The error,
                        // progress-100 and install paths show the button again for non-forced
                        // updates.
                        binding.ivUpdateClose.gone()
                        when {
                            // An already downloaded file is installed again, and a tap during a
                            // download is ignored so a second download cannot start.
                            mDownloaded -> installApk()
                            !mDownloading -> {
                                checkDownloadPermission()
                            }
                        }
                    }
                    2 -> {
                        if (ChannelUtils.isChannelGoogle()) {
                            MarketJumpUtils.openGooglePlay(this)
                        }
                    }
                    3 -> {
                        if (ChannelUtils.isChannelHuawei()) {
                            MarketJumpUtils.openHuaweiPlay(this)
                        }
                    }
                }
            }
        }
    }

    private fun setUpdateContent() {
        // The Kotlin literal "\\n" is a backslash followed by n, so escaped sequences in
        // versionInfo become real line breaks.
        binding.tvContent.text = mVersion?.versionInfo?.split("\\n")?.joinToString("\n")
    }

    private fun setIsForceUpdate(isForceUpdate: Boolean) {
        showCloseBtn(isForceUpdate)
    }

    private fun showCloseBtn(isHide: Boolean) {
        binding.ivUpdateClose.isVisible = !isHide
        if (!isHide) {
            binding.ivUpdateClose.setOnDebouncedClickListener {
                // Outside the settings entry, closing records this innerVersion in AppCache as
                // closed by the user.
                if (fromSetting != true) {
                    mVersion?.let { version ->
                        AppCache.getInstance().setThisVersionUserClose(version.innerVersion)
                    }
                }
                finish()
            }
        }

    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is UpgradeViewState.DownLoadApkSuccess -> {
                    // The path is stored first because checkInstallPermission checks that this
                    // file exists.
                    mDownloadLocalPath = it.path
                    switchViewMode(isDownloadComplete = true)
                    checkInstallPermission() // 开始安装应用
                }
                is UpgradeViewState.DownLoadApkDownloading -> {
                    updateProgress(it.process)
                }
                is UpgradeViewState.DownLoadApkError -> {
                    // Both flags return to false, so the next tap starts a fresh download.
                    switchViewMode(isDownloadError = true)
                    toast(it.msg)
                    if (mVersion != null && mVersion?.forceUpdate != 1) binding.ivUpdateClose.visible()
                    binding.cvProcess.gone()
                    binding.tvUpdateNow.visible()
                    binding.tvUpdateNow.isEnabled = true // 错误状态应该可以继续点击
                }
            }
        }
        // Only NO_CONNECT is acted on. Reconnecting does not clear the flag.
        EventHelper.socketConnectEvent.observe(this) { con ->
            when (con) {
                 MSocketConnectState.NO_CONNECT -> {
                    isNetworkDisconnected = true
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After a disconnect, and unless the file is already downloaded, the same version and
        // fromSetting go to UpgradeDialog and this activity finishes.
        if (isNetworkDisconnected && !mDownloaded) {
            mVersion?.let {
                UpgradeDialog().setVersionInfo(it, fromSetting).show(this)
                finish()
            }

        }
    }

    /**
     * Back is swallowed, so the screen closes only through the close button or an internal finish
     * call.
     */
    override fun onBackPressed() {
        // 屏蔽返回按钮
    }

    /**
     * The downloading flag is set before the request so that taps made during the download are
     * ignored.
     */
    private fun downloadApk(url: String) {
        switchViewMode(downloading = true)
        viewModel.download(url, "$mApkFileName.apk")
    }

    /**
     * Only downloads, and does nothing when the version has no url.
     */
    private fun checkDownloadPermission() {
        mDownloadUrl?.let {
            downloadApk(it)
        }
    }

    /**
     * Registered as a property initializer so that it exists before the activity starts, as the
     * Activity Result API requires. A result other than RESULT_OK leaves the file uninstalled
     * until the next tap.
     */
    private val mInstallPermissionLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                installApk()
            }
        }

    private fun checkInstallPermission() {
        // A missing file resets the flags, so the next tap downloads again.
        if (!FileUtils.isFileExists(mDownloadLocalPath)) {
            toast(StringUtils.getString(R.string.network_error))
            switchViewMode()
        } else {
            // 检查是否有安装未知来源的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val packageManager = packageManager
                if (packageManager?.canRequestPackageInstalls() == true) {
                    installApk()
                } else {
                    // 去打开允许安装未知来源的开关界面
                    val uri =
                        Uri.parse("package:" + AppUtils.getAppPackageName())
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                    mInstallPermissionLaunch.launch(intent)
                }
            } else {
                installApk()
            }
        }
    }

    /**
     * 切换窗口状态
     */
    fun switchViewMode(
        downloading: Boolean = false,
        isDownloadError: Boolean = false,
        isDownloadComplete: Boolean = false
    ) {
        // isDownloadError is not stored. It only leaves both flags false.
        mDownloading = downloading
        mDownloaded = isDownloadComplete
    }

    private fun updateProgress(progress: Int) {
        // Once the socket has dropped, the bar stops updating and onResume takes over.
        if (isNetworkDisconnected) return
        binding.cvProcess.visible()
        binding.tvCurProcess.text =
            getString(R.string.common_upgrade_progress_text, progress)
        val layoutParams = binding.vCurProcess.layoutParams
        // The progress is a percentage of the card's measured width, so 600 px at 45 gives a bar
        // 270 px wide.
        layoutParams.width = (binding.cvProcess.measuredWidth * progress * 0.01).toInt()
        binding.vCurProcess.layoutParams = layoutParams
        binding.tvUpdateNow.gone()
        if (progress == 100) {
            if (mVersion?.forceUpdate != 1) binding.ivUpdateClose.visible()
        }
    }

    private fun installApk() {
        // Hands the downloaded file to the system installer.
        startActivity(IntentUtils.getInstallAppIntent(mDownloadLocalPath))
        // After 400 ms the progress card is hidden and the update button comes back. If the user
        // backs out of the installer, a new tap installs again because mDownloaded is still true.
        mLaunch {
            delay(400)
            withContext(Dispatchers.Main) {
                binding.cvProcess.gone()
                binding.tvUpdateNow.visible()
                if (mVersion?.forceUpdate != 1) {
                    binding.ivUpdateClose.visible()
                }
            }
        }
    }
}
