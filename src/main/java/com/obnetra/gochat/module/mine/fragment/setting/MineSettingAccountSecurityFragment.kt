/*
 * Account security settings screen that shows which sign-in channels (email, Google or Huawei
 * depending on the build channel, and Facebook) are bound to the user, and lets them bind or
 * unbind each one. initUI sets up the login helpers, highlights the current login type, wires each
 * row to checkBind, registers observers and requests the bind list. AccountSecurityViewModel's
 * viewState drives the UI: bind-list results recolor the rows, bind results may open an
 * account-choice dialog that leads to a merge, and unbind or merge results may log the user out.
 * Activity results arrive through MineEventHelper and pass to both login helpers, whose
 * Google/Huawei outcomes become thirdPartyBind calls.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BindUser
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.channel.ChannelUtils
import com.obnetra.gochat.lib.channel.FacebookLoginHelper
import com.obnetra.gochat.lib.channel.LoginHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R as MineR
import com.obnetra.gochat.module.mine.databinding.FragmentSettingAccountSecurityBinding
import com.obnetra.gochat.module.mine.ui.dialog.AccountChooseDialog
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityState
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityViewModel
import com.obnetra.im.sdk.R as SdkR
import kotlinx.coroutines.delay

/**
 * Description: 账号安全
 */
class MineSettingAccountSecurityFragment : BaseFragment<FragmentSettingAccountSecurityBinding>() {
    /**
     * checkBind reads the ViewModel's bindList and isOnly; while bindList is null, checkBind only
     * shows a network-error toast.
     */
    private val viewModel by viewModels<AccountSecurityViewModel>()
    /**
     * Kept so a new choice dialog replaces an open one and a successful merge can close it; the
     * dismiss listener resets it to null.
     */
    private var chooseAccountDialog: BaseNiceDialog? = null


    override fun initUI() {
        // Both helpers are initialized before any click listener exists, because checkBind and the
        // activity-result observer call into them.
        LoginHelper.init(requireActivity().applicationContext)
        FacebookLoginHelper.init(requireActivity())

        // Exactly one of the Huawei or Google rows is made visible here, chosen by the build
        // channel.
        if (ChannelUtils.isChannelHuawei()) binding.mineTivHuawei.visible()
        else binding.mineTivGoogle.visible()

        // 5: Facebook, 6: Google, 7: AppGallery, 8: Email
        when(UserInfoUtils.instance.accountLoginType) {
            // Login-type codes differ from the bind codes used elsewhere: login type 5 highlights
            // Facebook, while bind code 5 means email. Other values highlight nothing; the
            // bind-list response recolors rows afterwards.
            5 -> {
                binding.mineTivFacebook.setLeftTextColor(color(R.color.purple_9e6aff))
            }
            6 -> {
                binding.mineTivGoogle.setLeftTextColor(color(R.color.purple_9e6aff))
            }
            7 -> {
                binding.mineTivHuawei.setLeftTextColor(color(R.color.purple_9e6aff))
            }
            8 -> {
                binding.mineTivEmail.setLeftTextColor(color(R.color.purple_9e6aff))
            }
        }


        binding.apply {
            // Bind codes per row are email 5, Google 2, Huawei 4, Facebook 3, matching the item.bt
            // values handled in the observer.
            mineTivEmail.setOnDebouncedClickListener { checkBind(5) }
            mineTivGoogle.setOnDebouncedClickListener { checkBind(2) }
            mineTivHuawei.setOnDebouncedClickListener { checkBind(4) }
            mineTivFacebook.setOnDebouncedClickListener { checkBind(3) }
        }
        initObserver()
        // Starts the first load; the GetBindListSuccess branch fills in the rows.
        viewModel.getBindList()
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is AccountSecurityState.Error -> it.msg.toastShort()
                is AccountSecurityState.GetBindListSuccess -> {
                    val list = it.bindList.items
                    // Each item with a known bt sets its row: bound gives purple text plus the
                    // email name or a generic bound label, unbound restores the default color and
                    // clears the text. Unknown bt values are skipped and a null list changes
                    // nothing.
                    list?.forEach { item ->
                        when (item.bt) {
                            5 -> {
                                if (item.bind) {
                                    binding.mineTivEmail.setLeftTextColor(color(R.color.purple_9e6aff))
                                    binding.tvEmail.text = item.name
                                } else {
                                    binding.mineTivEmail.setLeftTextColor(color(R.color.theme_text_G_color1))
                                    binding.tvEmail.text = ""
                                }
                            }

                            2 -> {
                                if (item.bind) {
                                    binding.mineTivGoogle.setLeftTextColor(color(R.color.purple_9e6aff))
                                    binding.tvGoogle.text =
                                        string(MineR.string.mine_setting_account_bind)
                                } else {
                                    binding.mineTivGoogle.setLeftTextColor(color(R.color.theme_text_G_color1))
                                    binding.tvGoogle.text = ""
                                }
                            }

                            4 -> {
                                if (item.bind) {
                                    binding.mineTivHuawei.setLeftTextColor(color(R.color.purple_9e6aff))
                                    binding.tvHuawei.text =
                                        string(MineR.string.mine_setting_account_bind)
                                } else {
                                    binding.mineTivHuawei.setLeftTextColor(color(R.color.theme_text_G_color1))
                                    binding.tvHuawei.text = ""
                                }
                            }

                            3 -> {
                                if (item.bind) {
                                    binding.mineTivFacebook.setLeftTextColor(color(R.color.purple_9e6aff))
                                    binding.tvFacebook.text =
                                        string(MineR.string.mine_setting_account_bind)
                                } else {
                                    binding.mineTivFacebook.setLeftTextColor(color(R.color.theme_text_G_color1))
                                    binding.tvFacebook.text = ""
                                }
                            }

                        }
                    }
                }

                is AccountSecurityState.BindSuccess -> {
                    // Closes the progress dialog opened before thirdPartyBind. On success it
                    // toasts and reloads; on failure with candidate users it lets the user pick an
                    // account to merge; a failure with no users shows nothing.
                    ProgressDialog.instance.dismiss()
                    if (it.reply.success) {
                        string(MineR.string.mine_setting_account_bind_success).toastShort()
                        viewModel.getBindList()
                    } else if (!it.reply.users.isNullOrEmpty()) {
                        showAccountChooseDialog(it.reply.users!!)
                    }
                }

                is AccountSecurityState.BindMergeSuccess -> {
                    // If the merge target is the current user the session continues; any other
                    // target ends this session through outLogin.
                    if (it.targetId == UserInfoUtils.instance.userId) {
                        string(MineR.string.mine_setting_account_bind_merge_success).toastShort()
                        chooseAccountDialog?.dismiss()
                        viewModel.getBindList()
                    } else outLogin()
                }

                is AccountSecurityState.UnBindSuccess -> {
                    // isOnly true means the removed channel was the last one, so the user is
                    // logged out instead of staying.
                    if (viewModel.isOnly == true) {
                        outLogin()
                    } else {
                        string(MineR.string.mine_setting_account_unbind_success).toastShort()
                        viewModel.getBindList()
                    }
                }
                else -> {}
            }
        }
        MineEventHelper.onActivityResult().observe(this) {
            // Every activity result goes to both parsers. LoginHelper serves both Google and
            // Huawei: type 1 binds with code 2, any other type with code 4.
            FacebookLoginHelper.loginResultParser(it.requestCode, it.resultCode, it.data)
            LoginHelper.loginResultParser(it.requestCode, it.resultCode, it.data,
                { key, type ->
                    ProgressDialog.instance.show(requireContext())
                    if (type == 1) viewModel.thirdPartyBind(2, key)
                    else viewModel.thirdPartyBind(4, key)
                }, { msg ->
                    if (msg.isNotEmpty()) msg.toastShort()
                })
        }
        // Lets the email screen trigger a reload of the bind list here.
        MineEventHelper.refreshEmail().observe(this){
            viewModel.getBindList()
        }
    }

    private fun outLogin() {
        // Server logout first, then on the main thread the local user is cleared and the login
        // screen opened; finishAllActivitiesExceptNewest runs 200 ms after goLogin, so whichever
        // activity is newest by then survives.
        MineManager.instance.accountLoginOut {
            mLaunch(mMain) {
                UserInfoUtils.instance.outLogin()
                AroHelper.Login.goLogin()
                delay(200)
                ActivityUtils.finishAllActivitiesExceptNewest()
            }
        }
    }

    /**
     * 检查当前渠道是否已经绑定：已经绑定则解绑，没有绑定则发起绑定
     */
    private fun checkBind(way: Int) {
        // findLast means that if several items share a bt, the last one decides; it runs before
        // the null check, and the safe calls yield null then.
        val isBind = viewModel.bindList?.items?.findLast { it.bt == way }
        if (viewModel.bindList == null) {
            string(SdkR.string.net_work_error).toastShort()
            return
        }
        // A bound match leads to unbinding; no match or an unbound match leads to binding.
        if (isBind?.bind == true) {
            //解绑逻辑
            if (way == 5) {
                viewModel.isOnly?.let { MineSettingEmailFragment.go(this, viewModel.bindList, it) }
                return
            }
            // Unbinding the last channel skips confirmation and passes true; UnBindSuccess then
            // logs out.
            if (viewModel.isOnly == true) {
                //如果只有这一种渠道  解绑后退出登录
                viewModel.thirdPartyUnbind(way,true)
            } else {
                ConfirmCancelDialog()
                    .setTitle(string(MineR.string.mine_setting_account_confirm_unbind))
                    .setContent(string(MineR.string.mine_setting_account_normal_unbind_tips))
                    .setConfirm(string(MineR.string.mine_setting_account_unbind)).setConfirmListener {
                        viewModel.thirdPartyUnbind(way,false)
                    }.show(requireContext())
            }
        } else {
            when (way) {
                // Google and Huawei results come back through the activity-result observer, while
                // Facebook hands its token straight to the callback below.
                2 -> LoginHelper.startLogin(requireActivity())
                3 -> FacebookLoginHelper.startLogin(requireActivity(),
                    { token, _ ->
                        ProgressDialog.instance.show(requireContext())
                        viewModel.thirdPartyBind(3, token)
                    },
                    { failMsg ->
                        if (failMsg.isNotEmpty()) failMsg.toastShort()
                    })

                4 -> LoginHelper.startLogin(requireActivity())

                // go runs only when isOnly is non-null, but the navigation action runs regardless.
                5 -> {
                    viewModel.isOnly?.let { MineSettingEmailFragment.go(this, viewModel.bindList, it) }
                    findNavController().safeNavigate(MineR.id.action_mineSettingAccountSecurityFragment_to_mineSettingEmailFragment)
                }
            }
        }
    }


    private fun showAccountChooseDialog(data: ArrayList<BindUser>) {
        // Any open dialog is closed first; the chosen targetId goes to thirdPartyBindMerge, whose
        // result arrives as BindMergeSuccess.
        chooseAccountDialog?.dismiss()
        chooseAccountDialog =
            AccountChooseDialog().setData(data) { targetId -> viewModel.thirdPartyBindMerge(targetId) }
                .setOnDismissListener { chooseAccountDialog = null }.setShowBottom(false)
        chooseAccountDialog?.show(requireContext())
    }
}
