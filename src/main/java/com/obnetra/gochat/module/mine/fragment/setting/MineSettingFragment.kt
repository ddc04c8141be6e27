/*
 * Settings screen that shows or hides entries based on audit-environment and config flags, wires
 * each entry to a navigation action, web page or dialog, and reacts to SettingViewModel states.
 * initUI sets visibility, registers the click listeners and the state observer, then fires the
 * invite-code request and, outside the audit environment, the merchant-status request. onResume
 * refreshes guild status each time the screen comes back. The guild and merchant replies are
 * cached in guildData and merchantData, which the guild and currency-dealer click handlers read
 * later, so a click before a reply arrives sends null. Logout goes through a confirmation dialog,
 * then clears the login state and returns to the login screen.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingBinding
import com.obnetra.gochat.module.mine.ui.dialog.InviteCodeDialog
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.SettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.SettingViewState
import com.valtador.union.bean.GuildStatusReply
import kotlinx.coroutines.delay
import java.net.URLEncoder

class MineSettingFragment : BaseFragment<FragmentMineSettingBinding>() {
    private val viewModel: SettingViewModel by viewModels()

    override fun initUI() {
        binding.run {
            // The fee entry is shown only outside the audit environment, and the BD entry only
            // when config allows it.
            mineTivFee.visibleOrGone(!GlobalConfig.getInstance().isAuditEnv())
            mineTivBd.visibleOrGone(GlobalConfig.getInstance().isShowBd())
        }
        initClickListener()
        // The observer is registered before the view model requests below are started.
        initObserver()
        viewModel.checkInviteCode(UserInfoUtils.getInstance().getUserId())


        // In the audit environment the merchant status is never requested, so merchantData stays
        // null there.
        if (GlobalConfig.getInstance().isAuditEnv()) {
            binding.mineTivGuild.gone()
            binding.mineTivCurrencyDealer.gone()
        } else {
            binding.mineTivCurrencyDealer.visible()
            binding.mineTivGuild.visible()
            viewModel.getCoinMerchantStatus()
        }


        // The languageList pairs hold a type key first and a display label second. The current
        // language's type is looked up among the keys; if it sits at index 1, the label of pair 1
        // is shown. If it is not found, indexOf gives -1, getOrNull returns null, and the label is
        // left unchanged.
        val languageListKey = LanguageHelper.languageList.map { it.first }
        val indexOf = languageListKey.indexOf(LanguageHelper.toType(LanguageHelper.nowLanguage))
        LanguageHelper.languageList.getOrNull(indexOf)?.let {
            binding.mineTivLang.setRightString(it.second)
        }

    }

    override fun onResume() {
        super.onResume()
        // Guild status is refreshed on every resume, so the review text updates after the user
        // returns from the guild page.
        if (!GlobalConfig.getInstance().isAuditEnv()) {
            viewModel.checkGuildStatus()
        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) { state ->
            when (state) {

                is SettingViewState.Loading -> {
                }

                is SettingViewState.CheckGuildStatusSuccess -> {
                    // Cached for the guild click handler, which sends it to the web guild page.
                    guildData = state.data
                    // A null reply is treated as not applying.
                    showGuildApplying(state.data?.apply ?: false)
                }

                is SettingViewState.CheckGuildStatusError -> {
                    state.errMsg.toastShort()

                }

                is SettingViewState.CheckInviteCodeSuccess -> {
                    // Visibility comes from the UserInfoUtils flag, not from the state's contents.
                    // The click listener is set again each time this state arrives, replacing the
                    // earlier one.
                    binding.mineInputInviteCode.visibleOrGone(UserInfoUtils.getInstance().isShowInviteCode())
                    binding.mineInputInviteCode.setOnDebouncedClickListener {
                        InviteCodeDialog().setTitle(string(com.obnetra.gochat.lib.tool.R.string.tips))
                            .setSubtitle(string(R.string.mine_invite_code_subtitle))
                            .setHintText(string(R.string.mine_invite_code_input_hint))
                            .setConfirmCallback {
                                // After a confirmed code, the entry is hidden and the cached user
                                // info is marked. If getUserInfo returns null, nothing is
                                // recorded.
                                toastShort(R.string.mine_invite_code_success)
                                binding.mineInputInviteCode.gone()
                                UserInfoUtils.getInstance().getUserInfo()?.isSetInviteCode = true

                            }.show(childFragmentManager)

                    }
                }

                is SettingViewState.CheckMerchantStatusSuccess -> {
                    merchantData = state.data
                }
            }
        }
    }

    private fun showGuildApplying(isApply: Boolean) {
        // The empty string clears any earlier review text when the application is no longer
        // pending.
        binding.mineTivGuild.rightTextView.text = if (isApply) {
            string(R.string.mine_auth_review)
        } else {
            ""
        }
    }

    private var guildData: GuildStatusReply? = null


    private fun initClickListener() {
        binding.run {

            mineTivFee.setOnDebouncedClickListener {
                // While an RTC call is in progress, the fee page is silently not opened.
                if (ProHelper.call.isRtcCallIng()) return@setOnDebouncedClickListener
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingFeeFragment)
            }
            mineTivCurrencyDealer.setOnDebouncedClickListener {
                // merchantData may still be null if the status reply has not arrived or was never
                // requested.
                JumpManager.jumpCoinMerchant(merchantData)
            }

            mineTivNobel.setOnDebouncedClickListener {
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingNobelFragment)
            }

            mineTivPrivacy.setOnDebouncedClickListener {
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingPrivacyFragment)
            }

            mineTivNotify.setOnDebouncedClickListener {
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingNotifyFragment)
            }

            mineTivLang.setOnDebouncedClickListener {
                // The index is recomputed at click time so the dialog reflects the current
                // language. It is -1 when the current language is not in the list.
                val languageListKey = LanguageHelper.languageList.map { it.first }
                val indexOf = languageListKey.indexOf(LanguageHelper.toType(LanguageHelper.nowLanguage))

                // The dialog lists labels in languageList order, so the picked index maps directly
                // to the same languageList entry.
                NiceListDialog(true)
                    .setContent(*LanguageHelper.languageList.map { it.second }
                        .toTypedArray())
                    .setCheckedPosition(indexOf)
                    .setOnItemListener { index, value ->
                        LanguageHelper.setLanguageIndex(index)

                    }.show(childFragmentManager)


            }

            mineTivBlock.setOnDebouncedClickListener {
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingBlockFragment)
            }

            mineTivAbout.setOnDebouncedClickListener {
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingAboutFragment)
            }

            mineAccountCancel.setOnDebouncedClickListener {
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingAccountCancelActivity)
            }

            mineTivLogout.setOnDebouncedClickListener {
                logout()
            }

            mineTivGuild.setOnDebouncedClickListener {
                // Config decides between the native guild page and the web guild page.
                if (GlobalConfig.getInstance().isNativeGuild()) {
                    ProHelper.union.goGuildPage()
                } else {
                    // When status data is cached, it is serialized to JSON, URL-encoded as UTF-8
                    // and appended as the key query parameter. Otherwise the bare guild URL is
                    // opened.
                    val val2Encode =
                        if (guildData == null) "" else "?key=" + URLEncoder.encode(JsonUtils.toJsonData(guildData),
                            "utf-8")
                    JumpManager.jumpWeb(DomainHelper.getInstance().guildUrl + val2Encode)
                }

            }

            mineAccountSecurity.setOnDebouncedClickListener {
                // Without a network connection, an error toast is shown instead of opening account
                // security.
                if (!NetworkUtils.isConnected()) {
                    string(com.obnetra.gochat.lib.common.R.string.network_error).toastShort()
                    return@setOnDebouncedClickListener
                }
                findNavController().safeNavigate(R.id.action_mineSettingFragment_to_mineSettingAccountSecurityFragment)
            }

            mineTivBd.setOnDebouncedClickListener {
                JumpManager.jumpWeb(DomainHelper.getInstance().bDdUrl)
            }

        }
    }

    /**
     * Raw merchant status string, passed unchanged to the coin merchant jump.
     */
    private var merchantData: String? = null


    private fun logout() {
        showLogoutDialog()
    }


    private fun showLogoutDialog() {
        ConfirmCancelDialog()
            .setTitle(string(R.string.mine_logout_title))
            .setContent(string(R.string.mine_logout_tip))
            .setCancel(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
            .setConfirmListener {
                // The local cleanup runs only inside the accountLoginOut callback, on the main
                // dispatcher.
                MineManager.instance.accountLoginOut {
                    mLaunch(mMain) {
                        // Local user data is cleared and the login screen is opened. The 200 ms
                        // delay lets the login activity start before the others are finished, so
                        // it is the newest one that finishAllActivitiesExceptNewest keeps.
                        UserInfoUtils.getInstance().outLogin()
                        AroHelper.Login.goLogin()
                        delay(200)
                        ActivityUtils.finishAllActivitiesExceptNewest()
                    }
                }
            }
            .show(activity)
    }

}
