/*
 * Runs a password reset by email. The user enters an email, requests a code, then types the code
 * and the new password twice. On confirm, the fragment checks the fields locally and asks
 * EmailRegisterViewModel to reset the password. When that view model reports
 * ForgetEmailPwdSuccess, the fragment logs in through LoginViewModel with the same email and new
 * password. The login result then either stops for an account dialog, opens LoginActivity to
 * complete the profile, or opens the main screen. The committing flag and the progress dialog
 * cover the whole reset-then-login chain, and a CountDownTimer hides the send-code button for 60
 * seconds after each code is sent.
 */
package com.obnetra.gochat.module.login.ui

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.EmailCodeType
import com.obnetra.gochat.lib.api.arouter.gcenum.SetPasswordType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.databinding.FragmentEmailResetPasswordBinding
import com.obnetra.gochat.module.login.viewmodel.EmailRegisterViewModel
import com.obnetra.gochat.module.login.viewmodel.EmailRegisterViewState
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel
import com.obnetra.gochat.module.login.widget.PasswordCharSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EmailResetPasswordFragment : BaseFragment<FragmentEmailResetPasswordBinding>() {

    var committing = false
    private var countDownTimer: CountDownTimer? = null

    /**
     * These two flags are set when a ban or cancel dialog stops a login and are never set back to
     * false in this class, so every later successful login result returns early without
     * navigating.
     */
    private var isShowAccountBanDialog = false
    private var isShowAccountCancelDialog = false

    companion object {
        /**
         * Navigates with an empty bundle through an action that starts at the verify-code
         * destination, so the caller's current destination must own that action.
         */
        fun go(fragment: Fragment) {
            val args = Bundle()
            val navController = fragment.findNavController()
            navController.safeNavigate(
                R.id.action_inputVerifyCodeFragment_to_emailResetPasswordFragment,
                args
            )
        }
    }

    /**
     * Handles only login, while verifyCodeViewModel below sends codes and performs the reset; the
     * two are linked in initObserver.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private var verifyCode = ""
    /**
     * Each field's text is captured before every edit, so a change that adds a space or newline
     * can be rolled back to it.
     */
    private var beforeNewPassword = ""

    private var beforeConfirmPassword = ""
    private var beforeEmail = ""


    private val verifyCodeViewModel by viewModels<EmailRegisterViewModel>()

    override fun initUI() {

        // Shows the keyboard for the email field 300 ms after setup, switching to the main thread
        // because view calls must run there.
        mLaunch(MIO) {
            delay(300)
            withContext(Dispatchers.Main) {
                KeyboardUtils.showSoftInput(binding!!.etEmail)
            }
        }
        //验证码只允许输入数字
        val filters: Array<InputFilter> = binding!!.etSmsCode.filters
        // Appends a DigitsKeyListener, which is also an InputFilter, to the filters the layout
        // already set, so any length limit stays in force while only the characters in the
        // resource string are accepted.
        binding!!.etSmsCode.filters =
            filters + DigitsKeyListener.getInstance(CommonR.string.common_edit_digits.string())

        binding!!.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeEmail = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If the new text holds a space or newline anywhere, the previous text is restored
                // and the caret moves back by the inserted count. For example, with the caret at 2
                // in "abc", pasting " x" leaves the caret at 4, so it is set to 2. The restored
                // text is free of spaces, so the listener fires once more on setText and then
                // stops.
                if (s.toString().contains("\n") || s.toString().contains(" ")) {
                    val selection: Int = binding!!.etEmail.selectionStart - count
                    binding!!.etEmail.setText(beforeEmail)
                    runCatching {
                        // The caret is restored only when it falls strictly inside the old text,
                        // and runCatching drops any failure from setSelection.
                        if (beforeEmail.length > selection) {
                            binding!!.etEmail.setSelection(selection)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //新密码
        binding!!.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeNewPassword = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains("\n") || s.toString().contains(" ")) {
                    // Same rollback as the email field, but here setSelection runs without a range
                    // check.
                    val selection: Int = binding!!.etNewPassword.selectionStart - count
                    binding!!.etNewPassword.setText(beforeNewPassword)

                    binding!!.etNewPassword.setSelection(selection)

                }
            }

            override fun afterTextChanged(s: Editable?) {

                val oldPassword = s?.trim().toString()
            }
        })
        //确认新密码
        binding!!.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeConfirmPassword = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains("\n") || s.toString().contains(" ")) {
                    val selection: Int = binding!!.etConfirmPassword.selectionStart - count
                    binding!!.etConfirmPassword.setText(beforeConfirmPassword)
                    binding!!.etConfirmPassword.setSelection(selection)
                }
            }

            override fun afterTextChanged(s: Editable?) {

                val oldPassword = s?.trim().toString()
            }
        })

        //发送验证码
        binding!!.tvSendCode.setOnDebouncedClickListener {
            // The text comes from toString, so it is never null and only the empty case applies.
            if (binding!!.etEmail.text.toString().isNullOrEmpty()) {
                R.string.login_email_please_input_email.string().toastShort()
                return@setOnDebouncedClickListener
            }
            // Asks for a reset-type code; on success the state observer starts the 60-second
            // countdown.
            verifyCodeViewModel.getVerifyCode(binding!!.etEmail.text.toString(), EmailCodeType.ect_restPwd)
        }
        //确定
        binding!!.tvConfirm.setOnDebouncedClickListener {
            // The checks run in order and only the first failure is shown. For example, "abc"
            // against "abd" reports the mismatch before the length rule, and the length rule
            // counts UTF-16 chars.
            when {
                binding!!.etEmail.text.toString().isNullOrEmpty() -> {
                    R.string.login_email_please_input_email.string().toastShort()
                    return@setOnDebouncedClickListener
                }

                binding!!.etSmsCode.text.toString().isNullOrEmpty() -> {
                    R.string.login_email_please_input_verify_code.string().toastShort()
                    return@setOnDebouncedClickListener
                }

                binding!!.etNewPassword.text.toString().isNullOrEmpty() -> {
                    R.string.login_email_please_input_password.string().toastShort()
                    return@setOnDebouncedClickListener
                }

                binding!!.etConfirmPassword.text.toString().isNullOrEmpty() -> {
                    R.string.login_emial_please_input_confirm_password.string().toastShort()
                    return@setOnDebouncedClickListener
                }

                binding!!.etConfirmPassword.text.toString() != binding!!.etNewPassword.text.toString() -> {
                    R.string.login_reset_password_no_same.string().toastShort()
                    return@setOnDebouncedClickListener
                }

                binding!!.etNewPassword.text.toString().length < 6 -> {
                    CommonR.string.common_email_pwd_no_less_than_6.string().toastShort()
                    return@setOnDebouncedClickListener
                }


            }

            // Blocks a second submit while a reset or login is in flight. It is cleared on Error,
            // on a failed login, when a ban or cancel dialog stops the login, or 200 ms after
            // opening LoginActivity; the branch that opens the main screen leaves it set.
            if (committing) {
                return@setOnDebouncedClickListener
            }
            committing = true
            // The progress dialog stays up until an Error state or a login result dismisses it,
            // except when the failure code is 5000.
            ProgressDialog.getInstance().show(requireContext())
            verifyCodeViewModel.forgetEmailPwd(
                binding!!.etEmail.text.toString(),
                binding!!.etSmsCode.text.toString(),
                binding!!.etNewPassword.text.toString(),
                SetPasswordType.spt_byEmailCode
            )
        }
        //是否以密码显示
        binding!!.ivPasswordEyes.setOnDebouncedClickListener {
            showPassword(binding!!.etNewPassword, binding!!.ivPasswordEyes)
        }
        // showPassword flips whatever transformation the layout gave the field, so this first call
        // sets the icon and the field to the opposite of the layout's state and keeps them in
        // step.
        showPassword(binding!!.etNewPassword, binding!!.ivPasswordEyes)
        //是否以密码显示
        binding!!.ivPasswordEyes2.setOnDebouncedClickListener {
            showPassword(binding!!.etConfirmPassword, binding!!.ivPasswordEyes2)
        }
        showPassword(binding!!.etConfirmPassword, binding!!.ivPasswordEyes2)
        initObserver()

    }

    private fun initObserver() {

        // One state stream carries both the send-code and the reset outcomes, so an Error clears
        // committing and the dialog whichever request failed.
        verifyCodeViewModel.state.observe(this) { state ->
            when (state) {
                is EmailRegisterViewState.GetVerifyCodeSuccess -> {
                    // Hides the send button for 60000 ms; onFinish in startCountDown shows it
                    // again.
                    startCountDown(60000L)
                    binding!!.tvSendCode.gone()
                    binding!!.tvCountdown.visible()
                }

                is EmailRegisterViewState.Error -> {
                    committing = false
                    state.msg.toastShort()
                    ProgressDialog.getInstance().dismiss()
                }

                is EmailRegisterViewState.ForgetEmailPwdSuccess -> {
                    // A successful reset goes straight into a login with the email and password
                    // read from the fields at this moment.
                    viewModel.loginByEmailPwd(
                        binding!!.etEmail.text.toString(),
                        binding!!.etNewPassword.text.toString()
                    )

                }
            }
        }

        // On success, the checks run in order: earlier dialogs, the ban check, the cancel state,
        // and then navigation. On failure, committing is cleared and the message is shown.
        viewModel.loginResult.observe(this, Observer { result ->
            if (result.success) {
                KeyboardUtils.hideSoftInput(binding!!.etConfirmPassword)
                KeyboardUtils.hideSoftInput(binding!!.etNewPassword)
                // 显示冻结弹窗
                if (isShowAccountBanDialog) {
                    ProgressDialog.getInstance().dismiss()
                    committing = false
                    return@Observer
                }

                if (isShowAccountCancelDialog) {
                    ProgressDialog.getInstance().dismiss()
                    committing = false
                    return@Observer
                }

                // When this service call returns true, the ban flag is recorded and login stops
                // here.
                if (AroHelper.Report.getAppealService()
                        .isAccountAllBanWithDialog(requireContext(), false)
                ) {
                    isShowAccountBanDialog = true
                    ProgressDialog.getInstance().dismiss()
                    committing = false
                    return@Observer
                }

                // A reply whose user has revoked equal to 2 sets the cancel flag and shows the
                // cancel dialog instead of navigating.
                if (result.reply?.user?.revoked == 2) {
                    isShowAccountCancelDialog = true
                    ProgressDialog.getInstance().dismiss()
                    committing = false
                    ProHelper.getMine().showAccountCancelDialog(requireContext())
                    return@Observer
                }


                val reply = result.reply
                if (reply != null) {
                    // A user that is not complete is sent to LoginActivity in profile-completion
                    // mode. committing is cleared on the main thread 200 ms later.
                    if (!reply.user.complete) {
                        LoginActivity.go(requireContext(), LoginActivity.GO_IMPROVE_USER_INFO)

                        mLaunch(Dispatchers.IO) {
                            delay(200)
                            withContext(Dispatchers.Main) {
                                committing = false
                            }

                        }

                    } else {
                        AroHelper.Main.goMainActivity()
                    }
                }
                // This also runs when reply is null, in which case only the dialog is dismissed
                // and nothing opens.
                ProgressDialog.getInstance().dismiss()
            } else {
                // For code 5000 the progress dialog is left showing, but committing is still
                // cleared.
                if (result.code != 5000) {
                    ProgressDialog.getInstance().dismiss()
                }
                committing = false

                showToast(result.msg)
            }
        })


    }

    /**
     * 展示密码
     * @param inputView
     * @param eyeView
     */
    private fun showPassword(inputView: EditText, eyeView: ImageView) {
        // Only the shared PasswordTransformationMethod instance counts as hidden, and any other
        // method, including null, is switched to hidden in the else branch. In RTL layouts the
        // gravity changes too: START when the text is visible and END when it is masked.
        val method = inputView.transformationMethod
        if (PasswordTransformationMethod.getInstance().equals(method)) {
            inputView.transformationMethod =
                HideReturnsTransformationMethod.getInstance() //设置为可见
            eyeView.setBackgroundResource(R.drawable.icon_password_visible)
            if (LanguageHelper.isRtl()) {
                inputView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        } else {
            inputView.transformationMethod =
                PasswordTransformationMethod.getInstance() //设置为隐藏
            eyeView.setBackgroundResource(R.drawable.icon_password_gone)
            if (LanguageHelper.isRtl()) {
                inputView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
        //设置光标位置
        if (inputView.hasFocus()) {
            // Moves the caret to the end after the swap, but only while the field has focus.
            inputView.text?.length?.let {
                inputView.setSelection(
                    it
                )
            }
        }
    }

    /**
     * Cancels the countdown so onTick and onFinish stop reading binding once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    //有内容时加粗并增大字间距
    private fun setSizeLimit(et: EditText, isConfirm: Boolean) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                setNextTvEnable()

                if (s.isNotEmpty()) {
                    et.letterSpacing = 0.2f
                    et.setTypeface(null, Typeface.BOLD)
                    et.invalidate()
                } else {
                    et.setTypeface(null, Typeface.NORMAL)
                    et.invalidate()
                    et.letterSpacing = 0.0f
                }
            }
        })
    }

    /**
     * Hides the keyboard first, then shows the toast 100 ms later on the main thread.
     */
    private fun showToast(str: String) {

        KeyboardUtils.hideSoftInput(binding!!.etConfirmPassword)
        KeyboardUtils.hideSoftInput(binding!!.etNewPassword)
        mLaunch {
            delay(100)
            withContext(Dispatchers.Main) { str.toast() }
        }
    }

    // 密码
    private fun setTextStyle(et: EditText) {
        // Replaces the field's display with a PasswordCharSequence wrapping the source text; focus
        // changes leave it unchanged.
        et.transformationMethod = object : TransformationMethod {
            override fun getTransformation(source: CharSequence, view: View): CharSequence {
                return PasswordCharSequence(source)
            }

            override fun onFocusChanged(
                view: View,
                sourceText: CharSequence,
                focused: Boolean,
                direction: Int,
                previouslyFocusedRect: Rect
            ) {
            }
        }
    }

    private fun setNextTvEnable() {
        val oldPwd = binding!!.etNewPassword.text.toString()
        val confirmPwd = binding!!.etConfirmPassword.text.toString()

        // Counts code points rather than chars, so an emoji made of a surrogate pair counts as 1
        // where length gives 2.
        val oldPwdNum = oldPwd.codePointCount(0, oldPwd.length)
        val confirmPwdNum = confirmPwd.codePointCount(0, confirmPwd.length)

    }

    private fun startCountDown(expireIn: Long) {
        // Cancels any running timer first, so a second successful code request restarts the
        // countdown rather than running two timers on the same view.
        stopTimer()
        countDownTimer = object : CountDownTimer(expireIn, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var millisUntilFinished = millisUntilFinished
                // 设置时间显示
                if (millisUntilFinished >= 60000) {
                    millisUntilFinished = 59999 // 将时间设置为小于1分钟的时间
                }

                // 设置时间显示
                val leftTimes = millisUntilFinished / 1000
                val leftTimesStr = "${leftTimes}s"

                binding!!.tvCountdown.text = leftTimesStr
            }

            // Clears and hides the countdown and shows the send button again, so a new code can be
            // requested.
            override fun onFinish() {
                // 结束
                binding!!.tvCountdown.text = ""
                binding!!.tvCountdown.gone()
                binding!!.tvSendCode.visible()
            }
        }
        countDownTimer!!.start()
    }

    // 停止计时
    private fun stopTimer() {
        // Only cancels; the reference stays, so calling this again is harmless.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }
}
