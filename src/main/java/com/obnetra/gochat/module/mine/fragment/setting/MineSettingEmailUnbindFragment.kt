/*
 * Unbinds an email from the account after the user requests a verification code for it and enters
 * that code. `go` passes the email and an `isOnly` flag in a bundle, and `initUI` reads them back.
 * A successful send hides the send button while a 60-second `CountDownTimer` shows the seconds
 * left, then shows the button again. Submitting calls `emailUnBind` straight away when `isOnly` is
 * true, otherwise only after a confirm dialog. The observed success state then logs the user out
 * (`isOnly`) or refreshes the email and navigates back.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.DigitsKeyListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentSettingEmailUnbindBinding
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityState
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MineSettingEmailUnbindFragment : BaseFragment<FragmentSettingEmailUnbindBinding>() {

    private val viewModel: AccountSecurityViewModel by viewModels()
    private var countDownTimer: CountDownTimer? = null
    private var email: String? = ""
    private var isOnly: Boolean? = false

    override fun initUI() {
        arguments?.run {
            // Reads the values `go` stored. A non-String here leaves `email` null, so both click
            // handlers do nothing. A non-Boolean leaves `isOnly` null, which takes the dialog
            // path.
            email = getExtraData() as? String
            binding.tvEmail.text = email
            isOnly = getExtraValue() as? Boolean
        }
        //验证码只能输入数字
        binding.etSmsCode.filters =
            binding.etSmsCode.filters + DigitsKeyListener.getInstance(string(com.obnetra.gochat.lib.common.R.string.common_edit_digits))

        binding.tvSendCode.setOnDebouncedClickListener {
            email?.let { email ->
                AroHelper.Login.getLoginProvider().getEmailCode(email, 4, {
                    // The countdown starts only in the success callback. On failure the message is
                    // toasted and the send button stays visible.
                    startCountDown(60 * 1000L)
                    binding.tvSendCode.gone()
                    binding.tvCountdown.visible()
                }, { it.toastShort() })
            }
        }

        binding.tvUnbind.setOnDebouncedClickListener {
            val smsCode = binding.etSmsCode.text.toString()
            // Only emptiness is checked here; code length and format are left to the server call.
            if (smsCode.isEmpty()) {
                string(R.string.mine_setting_account_email_reset_password_hint3).toastShort()
                return@setOnDebouncedClickListener
            }

            email?.let { email->
                if (isOnly == true) {
                    // With `isOnly` true there is no confirmation, and success leads to a full
                    // logout.
                    viewModel.emailUnBind(5, email, binding.etSmsCode.text.toString())
                } else {
                    ConfirmCancelDialog().setTitle(string(R.string.mine_setting_account_confirm_unbind))
                        .setContent(string(R.string.mine_setting_account_normal_unbind_tips))
                        .setConfirm(string(R.string.mine_setting_account_unbind))
                        .setConfirmListener {
                            viewModel.emailUnBind(5, email, binding.etSmsCode.text.toString())
                        }.show(requireContext())
                }


            }


        }

        // Waits briefly before focusing the code field, then switches to Main because the view
        // must be touched on the main thread.
        mLaunch(MIO) {
            delay(300)
            withContext(Dispatchers.Main) {
                KeyboardUtils.showSoftInput(binding.etSmsCode)
            }
        }
        initObserver()
        // The observer ignores every state except unbind success and errors.
        viewModel.getBindList()
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is AccountSecurityState.EmailUnbindSuccess -> {
                    if (isOnly ==true) {
                        outLogin()
                    } else {
                        string(R.string.mine_setting_account_unbind_success).toastShort()
                        // Posts an empty string so observers of `refreshEmail` reload the email
                        // before this screen is popped.
                        MineEventHelper.refreshEmail().postValue("")
                        findNavController().navigateUp()
                    }
                }
                is AccountSecurityState.Error -> state.msg.toastShort()
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops later `onTick`/`onFinish` calls from writing to the binding after
        // the view is gone.
        stopTimer()
    }



    private fun outLogin(){
        // The `ok` result is not checked: local logout, opening login and closing other activities
        // run either way.
        MineManager.instance.accountLoginOut { ok ->
            mLaunch(MMain) {
                UserInfoUtils.instance.outLogin()
                AroHelper.Login.goLogin()
                // The pause lets the login screen become the newest activity before all others are
                // finished.
                delay(200)
                ActivityUtils.finishAllActivitiesExceptNewest()
            }
        }

    }

    private fun startCountDown(expireIn: Long) {
        // Cancels any running timer so repeated sends never leave two timers writing the same
        // label.
        stopTimer()
        countDownTimer = object : CountDownTimer(expireIn, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 防止显示1分钟的情况
                var timeLeft = millisUntilFinished
                // Clamps a first tick near 60000 ms down to 59999, so the label reads 59s, not 0s
                // or 60s.
                if (timeLeft >= 60 * 1000) timeLeft = 60 * 1000L - 1
                // Removing whole days and hours changes nothing for values under a minute. The
                // next line keeps the remainder after whole minutes in seconds, so 45300 gives
                // 45s.
                timeLeft -= timeLeft / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24)
                timeLeft -= timeLeft / (1000 * 60 * 60) * (1000 * 60 * 60)
                val seconds = (timeLeft - timeLeft / (1000 * 60) * (1000 * 60)) / 1000
                binding.tvCountdown.text = "${seconds}s"
            }

            override fun onFinish() {
                // On finish the countdown label is cleared and hidden, and the send button comes
                // back for another request.
                binding.tvCountdown.text = ""
                binding.tvCountdown.gone()
                binding.tvSendCode.visible()
            }
        }
        countDownTimer?.start()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()

    }

    companion object {
        /**
         * Must be called from the account email destination, because the navigation action id
         * starts there.
         */
        fun go(fragment: Fragment, email: String, isOnly: Boolean) {
            val bundle = Bundle()
            bundle.setExtraData(email)
            bundle.setExtraValue(isOnly)

            fragment.findNavController().safeNavigate(
                R.id.action_mineSettingAccountEmail_to_mineSettingEmailUnbindFragment,
                bundle
            )
        }
    }
}
