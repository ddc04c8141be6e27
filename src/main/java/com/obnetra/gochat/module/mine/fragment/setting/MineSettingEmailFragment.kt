/*
 * Shows whether an email is bound to the account and routes the user to reset-password, unbind or
 * add-email screens. Arguments put the bind list and the isOnly flag into the view model. renderUi
 * draws from that list at once. Each GetBindListSuccess state, from the initial fetch or from an
 * email refresh event, draws it again.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obnetra.gochat.lib.api.arouter.bean.BindListReply
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentSettingAccountSecurityEmailBinding
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityState
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityViewModel

/**
 * 设置邮箱
 */
class MineSettingEmailFragment : BaseFragment<FragmentSettingAccountSecurityEmailBinding>() {

    companion object {
        /**
         * The bundle's values are read back by getExtraData and getExtraValue in initUI, so the
         * two writes must stay paired with those reads.
         */
        fun go(fragment: Fragment, bindListReply: BindListReply?, isOnly: Boolean) {

            val bundle = Bundle()
            bundle.setExtraData(bindListReply)
            bundle.setExtraValue(isOnly)
            fragment.findNavController().safeNavigate(
                R.id.action_mineSettingAccountSecurityFragment_to_mineSettingEmailFragment,
                bundle,
            )
        }
    }

    private val viewModel: AccountSecurityViewModel by viewModels()

    override fun initUI() {
        arguments?.let {
            // The safe casts leave the field null when an argument is missing or of another type,
            // which renderUi treats as having no email.
            viewModel.bindList = it.getExtraData() as? BindListReply
            viewModel.isOnly = it.getExtraValue() as? Boolean
        }
        // This first render uses the passed-in list, so the screen shows a state before
        // getBindList returns.
        renderUi()
        initObserver()
        // 获取绑定列表
        viewModel.getBindList()
    }

    private fun initObserver() {
        // 收到邮箱刷新事件后重新获取绑定列表
        MineEventHelper.refreshEmail().observe(this) {
            viewModel.getBindList()
        }
        // Only a successful bind-list fetch redraws; any other state is ignored here.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is AccountSecurityState.GetBindListSuccess -> {
                    renderUi()
                }

                else -> {}
            }
        }
    }

    private fun renderUi() {
        // The email is the name of the first item whose bt is 5; a missing list or no match yields
        // null.
        val email: String? = viewModel.bindList?.items?.firstOrNull {
            it.bt == 5
        }?.name
        // An empty name counts as unbound, the same as null.
        if (!email.isNullOrEmpty()) {
            binding.apply {
                tvEmailHint.text = email
                tvResetPassword.text = string(R.string.mine_setting_account_email_reset_password)
                llHint.gone()
                llUnbind.visible()
                // Click listeners are set again on every render, replacing the earlier ones, so
                // they capture the current email.
                llChangePwd.setOnDebouncedClickListener {
                    MineSettingEmailResetPwdFragment.goFragment(this@MineSettingEmailFragment,email)
                }
                llUnbind.setOnDebouncedClickListener {
                    // When isOnly is null, tapping unbind does nothing.
                    viewModel.isOnly?.let {
                        MineSettingEmailUnbindFragment.go(this@MineSettingEmailFragment, email, it)
                    }
                }
            }
        } else {
            binding.apply {
                tvEmailHint.text = string(R.string.mine_setting_account_email_bind_hint)
                tvResetPassword.text = string(R.string.mine_setting_account_add_email)
                llHint.visible()
                llUnbind.gone()
                // In the unbound state this row leads to the add-email screen instead of the
                // password reset.
                llChangePwd.setOnDebouncedClickListener {
                    findNavController().navigate(R.id.action_mineSettingAccountEmail_to_mineSettingAddEmailFragment)
                }
            }
        }
    }


}
