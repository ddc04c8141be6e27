/*
 * Runs an email sign-up screen. The user requests a verification code for the typed address and
 * waits out a 60-second resend countdown, then submits address, code and password to register and
 * log in. Click handlers check the input and call two view models. initObserver reacts to their
 * LiveData: it swaps the send button with the countdown label, or routes the login result to a ban
 * dialog, an account-cancel dialog, the profile-completion screen or the main screen. The
 * committing flag and the shared ProgressDialog tie the register click to the login observer.
 */
package com.obnetra.gochat.module.login.ui

import android.os.CountDownTimer
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.EmailCodeType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.inputfilter.SpaceInputFilter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.databinding.FragmentEmailRegisterBinding
import com.obnetra.gochat.module.login.util.AuditUtils
import com.obnetra.gochat.module.login.viewmodel.EmailRegisterViewModel
import com.obnetra.gochat.module.login.viewmodel.EmailRegisterViewState
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel
import com.obnetra.im.sdk.model.MSocketConnectState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EmailRegisterFragment : BaseFragment<FragmentEmailRegisterBinding>() {

    private var committing = false
    private var countDownTimer: CountDownTimer? = null
    private var beforePassword = ""
    private var beforeEmail = ""

    private val verifyCodeViewModel by viewModels<EmailRegisterViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    override fun initUI() {
        // Waits 300 ms off the main thread, then switches back to Main to show the keyboard on the
        // email field.
        mLaunch(MIO) {
            delay(300)
            withContext(Dispatchers.Main) {
                KeyboardUtils.showSoftInput(binding.etEmail)
            }
        }

        // Appends a digits filter to the code field's existing filters rather than replacing them,
        // so only characters from common_edit_digits can be typed.
        binding.etSmsCode.filters =
            binding.etSmsCode.filters + DigitsKeyListener.getInstance(string(com.obnetra.gochat.lib.common.R.string.common_edit_digits))
        // Only emptiness is checked before asking for a register-type code. On success the state
        // observer starts the countdown and hides this button.
        binding.tvSendCode.setOnDebouncedClickListener {
            if (binding.etEmail.text.toString().isEmpty()) {
                toastShort(string(R.string.login_email_please_input_email))
                return@setOnDebouncedClickListener
            }
            verifyCodeViewModel.getVerifyCode(binding.etEmail.text.toString(), EmailCodeType.ect_register)
        }

        binding.etEmail.filters = binding.etEmail.filters + SpaceInputFilter()
        binding.etPassword.filters = binding.etPassword.filters + SpaceInputFilter()

        // The checks run in order: email, code, password, then password length. The first failure
        // shows its toast and stops. For example, a 5-character password is rejected and a
        // 6-character one passes.
        binding.tvRegister.setOnDebouncedClickListener {
            if (binding.etEmail.text.toString().isEmpty()) {
                toastShort(string(R.string.login_email_please_input_email))
                return@setOnDebouncedClickListener
            }
            if (binding.etSmsCode.text.toString().isEmpty()) {
                toastShort(string(R.string.login_email_please_input_verify_code))
                return@setOnDebouncedClickListener
            }
            if (binding.etPassword.text.toString().isEmpty()) {
                toastShort(string(R.string.login_email_please_input_password))
                return@setOnDebouncedClickListener
            }
            if (binding.etPassword.text.toString().length < 6) {
                toastShort(string(com.obnetra.gochat.lib.common.R.string.common_email_pwd_no_less_than_6))
                return@setOnDebouncedClickListener
            }
            // Blocks a second submission while a request is in flight. The login observer clears
            // this flag on failure, on the ban and account-cancel dialogs and on the incomplete-profile path.
            if (committing) return@setOnDebouncedClickListener
            committing = true
            // The observer dismisses this dialog on every outcome except a failure whose code is
            // 5000.
            ProgressDialog.getInstance().show(requireContext())
            loginViewModel.emailRegisterLogin(
                binding.etEmail.text.toString(),
                binding.etSmsCode.text.toString(),
                binding.etPassword.text.toString()
            )
        }

        binding.ivPasswordEyes.setOnDebouncedClickListener {
            showPassword(binding.etPassword, binding.ivPasswordEyes)
        }
        // Runs the toggle once at setup so the icon and gravity match the field. Because the
        // toggle flips the current mode, the field ends opposite to the mode it started in.
        showPassword(binding.etPassword, binding.ivPasswordEyes)

        initObserver()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    private fun initObserver() {
        // A code success starts a 60000 ms countdown and swaps the send button for the countdown
        // label. Errors only toast their message, and other states are ignored.
        verifyCodeViewModel.state.observe(this) {
            when (it) {
                is EmailRegisterViewState.GetVerifyCodeSuccess -> {
                    startCountDown(60000)
                    binding.tvSendCode.gone()
                    binding.tvCountdown.visible()
                }

                is EmailRegisterViewState.Error -> {
                    toastShort(it.msg)
                }

                else -> {}
            }

        }

        loginViewModel.loginResult.observe(this) { info ->
            if (info.success) {
                KeyboardUtils.hideSoftInput(binding.etPassword)
                // When reply is null, only the progress dialog is dismissed and committing is left
                // as it was.
                info.reply?.let { reply ->
                    if (AroHelper.Report.appealService.isAccountAllBanWithDialog(
                            requireContext(),
                            false)
                    ) {
                        committing = false
                        ProgressDialog.getInstance().dismiss()
                        return@observe
                    } else if (reply.user.revoked == 2) {
                        ProHelper.mine.showAccountCancelDialog(requireContext())
                        committing = false
                        ProgressDialog.getInstance().dismiss()
                        return@observe
                    } else if (!reply.user.complete) {
                        LoginActivity.go(requireContext(), LoginActivity.GO_IMPROVE_USER_INFO)
                        committing = false
                    } else {
                        AroHelper.Main.goMainActivity()
                    }
                }
                ProgressDialog.getInstance().dismiss()

            } else {
                if (info.code != 5000) {
                    ProgressDialog.getInstance().dismiss()
                }
                KeyboardUtils.hideSoftInput(binding.etPassword)
                // The failure message is toasted 100 ms after the keyboard is hidden.
                mLaunch {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        info.msg.toast()
                    }
                }
                committing = false
            }
        }

        // When the socket reaches CONNECTED while this fragment is visible, any pending request
        // data in AuditUtils is used for an automatic login. Its result arrives at the same
        // loginResult observer above.
        EventHelper.socketConnectEvent.observe(this) {
            if (isVisible && it == MSocketConnectState.CONNECTED) {
                AuditUtils.getInstance().requestData?.let {
                    loginViewModel.autoLoginByAudit(it)
                }

            }
        }

    }

    private fun startCountDown(expireIn: Long) {
        // Cancels any earlier timer first, so repeated code requests never leave two timers
        // updating the label. Ticks fire every 1000 ms.
        stopTimer()
        countDownTimer = object : CountDownTimer(expireIn, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var tmpMillisUntilFinished = millisUntilFinished
                // Without this clamp, a first tick of exactly 60000 ms would lose a whole minute
                // in the step below and show 0s. Clamped to 59999, it shows 59s.
                if (tmpMillisUntilFinished >= 60000) {
                    tmpMillisUntilFinished = 59999
                }
                // These three steps remove whole days, hours and minutes, leaving under a minute.
                // For example, 42500 leaves 42500, which is displayed as 42s.
                tmpMillisUntilFinished -= tmpMillisUntilFinished / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000)
                tmpMillisUntilFinished -= tmpMillisUntilFinished / (60 * 60 * 1000) * (60 * 60 * 1000)
                tmpMillisUntilFinished -= tmpMillisUntilFinished / (60 * 1000) * (60 * 1000)
                val hms = StringBuffer()
                hms.append(tmpMillisUntilFinished / 1000).append("s")
                binding.tvCountdown.text = hms.toString()
            }

            // Clears the label and restores the send button so a new code can be requested.
            override fun onFinish() {
                binding.tvCountdown.text = ""
                binding.tvCountdown.gone()
                binding.tvSendCode.visible()
            }
        }.start()
    }

    /**
     * Toggles between masked and plain text by comparing the field with the shared
     * PasswordTransformationMethod instance. The eye icon is set to match. In RTL layouts, plain
     * text is aligned to START and masked text to END.
     */
    private fun showPassword(etPassword: EditText, ivPasswordEyes: ImageView) {
        if (PasswordTransformationMethod.getInstance() == etPassword.transformationMethod) {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            ivPasswordEyes.setBackgroundResource(R.drawable.icon_password_visible)
            if (LanguageHelper.isRtl) {
                etPassword.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        } else {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            ivPasswordEyes.setBackgroundResource(R.drawable.icon_password_gone)
            if (LanguageHelper.isRtl) {
                etPassword.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }

        // Moves the caret to the end of the text after the mode change, but only while the field
        // has focus.
        if (etPassword.hasFocus()) etPassword.text?.let {
            etPassword.setSelection(
                it.length
            )
        }
    }

    private fun stopTimer() {
        // Called from onDestroyView so that no tick or finish callback touches the binding after
        // the view is gone. startCountDown also calls it before replacing the timer.
        countDownTimer?.cancel()
    }


}
