/*
 * Shows the settings "about" screen: it puts the app version label on screen, opens the user and
 * privacy protocol web pages, and checks for updates. A version check click calls the view model
 * without waiting for a result. The outcome comes back through viewState, which initObserver
 * subscribes to from initOther. A found upgrade opens the upgrade dialog, and a failed check shows
 * a toast whose text depends on whether the device is online.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.upgrade.UpgradeManager
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingAboutBinding
import com.obnetra.gochat.module.mine.viewmodels.SettingAboutState
import com.obnetra.gochat.module.mine.viewmodels.SettingAboutViewModel

class MineSettingAboutFragment : BaseFragment<FragmentMineSettingAboutBinding>() {

    private val viewModel: SettingAboutViewModel by viewModels()

    /**
     * A getter, so the version is read again on each access and given a "v" prefix, e.g. "1.2.0"
     * becomes "v1.2.0".
     */
    private val appVersionName get() = "v${AppUtils.getAppVersionName()}"

    override fun initUI() {
        binding.mineTivAboutGoStar.setOnDebouncedClickListener {
        }

        binding.mineTivAboutUserProtocol.setOnDebouncedClickListener {
            // The page opens only when user info is loaded; with null user info the click does
            // nothing.
            if (UserInfoUtils.getInstance().userInfo != null) {
                AroHelper.Common.goWebDefActivity(GoChatWebUrl.userProtocol, R.string.mine_setting_about_user_protocol.string())
            }
        }

        binding.mineTivAboutPrivacyProtocol.setOnDebouncedClickListener {
            if (UserInfoUtils.getInstance().userInfo != null){
                AroHelper.Common.goWebDefActivity(GoChatWebUrl.privacyProtocol, R.string.mine_setting_about_privacy_protocol.string())
            }
        }

        binding.mineTivAboutCheckVersion.setOnDebouncedClickListener {
            // Nothing is returned here; the result arrives later as a SettingAboutState on
            // viewState.
            viewModel.checkVersion()
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        binding.mineTvAppVersion.text = appVersionName
    }

    private fun initObserver() {
        // Only the two check-version states are handled; any other state passes through the when
        // without effect.
        observe(viewModel.viewState) {
            when (it) {
                is SettingAboutState.CheckVersionSuccessful -> {
                    val versionInfo = it.versionInfo
                    // When upgrade is false, no dialog is shown, only the already-latest toast.
                    if (versionInfo.upgrade) {
                        UpgradeManager.showUpgradeDialog(requireActivity(), versionInfo.version, true)
                    } else {
                        toast(R.string.mine_setting_about_latest_version)
                    }
                }

                is SettingAboutState.CheckVersionFailed -> {
                    // The server's error text is shown only while connected; offline failures get
                    // the common module's generic network error string instead.
                    if (NetworkUtils.isConnected()) {
                        it.errMsg.toastShort()
                    } else {
                        toast(com.obnetra.gochat.lib.common.R.string.network_error)
                    }
                }
            }
        }
    }
}
