/*
 * Shows a screen where an email account holder enters a new password twice and submits it. The
 * email arrives in the fragment arguments, written by goFragment and read back in initUI. Pressing
 * confirm runs checkPasswordText and then onModifyPassword, which hands both fields and the email
 * to SettingModifyPwdViewModel. initObserver reacts to the ModifyPwdState values that come back by
 * showing a progress dialog, a toast with the error, or a success toast followed by navigating up.
 * Both text watchers reject spaces and line breaks by putting back the text saved just before the
 * edit.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.textview.ClearEditText
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.inputfilter.PasswordInputFilter
import com.obnetra.gochat.lib.common.widget.inputfilter.SpecialInputFilter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingEmailResetPasswordBinding
import com.obnetra.gochat.module.mine.viewmodels.ModifyPwdState
import com.obnetra.gochat.module.mine.viewmodels.SettingModifyPwdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 邮箱重置密码
 */
class MineSettingEmailResetPwdFragment : BaseFragment<FragmentMineSettingEmailResetPasswordBinding>() {

    /**
     * Read from the arguments in initUI; if it stays null, a valid form sends no request.
     */
    private var email: String? = null

    private val viewModel: SettingModifyPwdViewModel by viewModels()
    /**
     * Snapshot of the new-password field taken in beforeTextChanged, so onTextChanged can restore
     * it when an edit brings in a space or line break.
     */
    private var beforePassword: String = ""
    private var beforeConfirmPwd: String = ""

    override fun initUI() {
        binding.apply {
            // The safe cast gives null when the extra is missing or is not a String.
            email = arguments?.getExtraData() as? String
            tvConfirm.setOnDebouncedClickListener {
                // Validation failures show their own message and stop here, so no request is made.
                if (!checkPasswordText()) {
                    return@setOnDebouncedClickListener
                }
                onModifyPassword()
            }
            etNewPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    //去除两边空白字符
                    val newPwd = s?.trim().toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    beforePassword = s.toString()
                }

                // Example: the field holds "abc" with the cursor at 3 and " x" is pasted, so count
                // is 2. The cursor is now at 5, pos is 5 - 2 = 3, and "abc" is restored with the
                // cursor at 3. Calling setText fires the watcher again, but the restored text has
                // no space or newline, so it does not loop.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //空格回车处理
                    val str = s.toString()
                    if (str.contains("\n") || str.contains(" ")) {
                        val pos = etNewPassword.selectionStart - count
                        etNewPassword.setText(beforePassword)
                        etNewPassword.setSelection(pos)
                    }
                }
            })
            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    //去除两边空白字符
                    val newPwd = s?.trim().toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    beforeConfirmPwd = s.toString()
                }

                // Same rule as the new-password field, using its own snapshot beforeConfirmPwd.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //空格回车处理
                    val str = s.toString()
                    if (str.contains("\n") || str.contains(" ")) {
                        val pos = etConfirmPassword.selectionStart - count
                        etConfirmPassword.setText(beforeConfirmPwd)
                        etConfirmPassword.setSelection(pos)
                    }
                }
            })
            ivPasswordEyes.setOnDebouncedClickListener {
                showPassword(etNewPassword, ivPasswordEyes)
            }
            ivPasswordEyes2.setOnDebouncedClickListener {
                showPassword(etConfirmPassword, ivPasswordEyes2)
            }
        }
        // Waits 300 ms inside the MIO scope, then switches to the main thread because showing the
        // keyboard touches the view.
        MIO.mLaunch {
            delay(300)
            withContext(Dispatchers.Main) {
                KeyboardUtils.showSoftInput(binding.etNewPassword)
            }
        }
        // Each call flips the field's current masking mode and sets the matching eye icon, so
        // these calls flip whatever mode the layout started with.
        showPassword(binding.etNewPassword, binding.ivPasswordEyes)
        showPassword(binding.etConfirmPassword, binding.ivPasswordEyes2)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    override fun onStop() {
        // Hides the keyboard before the base onStop runs, so it does not stay open after the
        // screen stops.
        KeyboardUtils.hideSoftInput(requireActivity())
        super.onStop()
    }

    private fun setEditInputFilter(inputView: ClearEditText) {
        inputView.filters = arrayOf(
            SpecialInputFilter(),
            PasswordInputFilter(),
            //最长12个字符
            InputFilter.LengthFilter(12)
        )
    }

    /**
     * Checks the current mode by comparing against the shared PasswordTransformationMethod
     * instance. Any other method, including none, counts as plain text, so the field is switched
     * to masked. For right-to-left languages, gravity is set to START while the password is shown
     * and END while it is masked.
     */
    private fun showPassword(inputView: EditText, eyeView: ImageView) {
        val type = inputView.transformationMethod
        if (PasswordTransformationMethod.getInstance() == type) {
            //设置为明文显示密码
            inputView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            if (LanguageHelper.isRtl()) {
                inputView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            eyeView.setBackgroundResource(R.drawable.icon_modify_pwd_show)
        } else {
            //设为隐藏密码
            inputView.transformationMethod = PasswordTransformationMethod.getInstance()
            if (LanguageHelper.isRtl()) {
                inputView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            eyeView.setBackgroundResource(R.drawable.icon_modify_pwd_hide)
        }
        // Only a focused field gets its cursor moved to the end of the text after the switch.
        if (inputView.hasFocus()) {
            inputView.text?.let { text ->
                inputView.setSelection(text.length)
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure. Example: "abc12" in both fields
     * passes the empty and match checks but fails the length check (5 < 6). That message is
     * toasted directly, without hiding the keyboard first.
     */
    private fun checkPasswordText(): Boolean {
        // This check trims the text, so a field holding only whitespace counts as empty.
        if (binding.etNewPassword.text?.trim().isNullOrEmpty()) {
            showErrorTips(string(R.string.mine_setting_account_email_reset_password_hint1))
            return false
        }
        val confirmOldPassword = binding.etConfirmPassword.text.toString()
        val newPassword = binding.etNewPassword.text.toString()
        if (newPassword.isEmpty()) {
            showErrorTips(string(R.string.mine_setting_account_email_reset_password_hint1))
            return false
        }
        if (confirmOldPassword.isEmpty()) {
            showErrorTips(string(R.string.mine_setting_account_email_reset_password_hint6))
            return false
        }
        if (newPassword != confirmOldPassword) {
            showErrorTips(string(R.string.mine_setting_modify_pwd_different))
            return false
        }
        if (newPassword.length < 6) {
            string(CommonR.string.common_email_pwd_no_less_than_6).toastShort()
            return false
        }
        return true
    }

    private fun onModifyPassword() {
        val newPassword = binding.etNewPassword.text.toString()
        val confirmOldPassword = binding.etConfirmPassword.text.toString()
        email?.let {
            // The arguments are passed in this order: confirm text, new password, then email.
            viewModel.modifyPassword(confirmOldPassword, newPassword, it)
        }
    }

    private fun initObserver() {
        // Every state except Loading dismisses the shared ProgressDialog before doing anything
        // else.
        observe(viewModel.viewState) {
            when (it) {
                is ModifyPwdState.Loading -> {
                    ProgressDialog.getInstance().show(context)
                }
                is ModifyPwdState.SetPasswordFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    showErrorTips(it.errMsg)
                }
                is ModifyPwdState.SetPasswordSuccessful -> {
                    ProgressDialog.getInstance().dismiss()
                    // On success the keyboard is hidden, a toast is shown, and the screen is
                    // popped off the navigation stack.
                    KeyboardUtils.hideSoftInput(requireActivity())
                    string(R.string.mine_update_success).toast()
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Hides the keyboard first, then posts the toast through the action bar view 100 ms later.
     */
    private fun showErrorTips(errMsg: String) {
        KeyboardUtils.hideSoftInput(requireActivity())
        binding.cusActionBar.postDelayed({
            errMsg.toastShort()
        }, 100)
    }

    companion object {
        /**
         * Puts the email into the bundle with setExtraData, which initUI reads back with
         * getExtraData. It then navigates along the action that leads from the account email
         * screen to this fragment.
         */
        fun goFragment(fragment: Fragment, email: String) {
            val bundle = Bundle().apply {
                setExtraData(email)
            }
            fragment.findNavController().safeNavigate(
                R.id.action_mineSettingAccountEmail_to_mineSettingEmailResetPwdFragment,
                bundle
            )
        }
    }
}
