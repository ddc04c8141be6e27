/*
 * Shows a screen for entering a verification code, reached with a phone number and a use type. It
 * sends a numeric code of six or more digits either to phone login or, for any other use type, to
 * a code check that leads to password reset. The input's text watcher strips non-numeric typing,
 * updates the progress bar, the font and the clear icon, and submits once the text is long enough.
 * isPosting and preVercifyCodeStr stop a second submission while one is pending or when the text
 * has not changed. Three LiveData observers clear isPosting, dismiss the progress dialog, and then
 * either move to the next screen or toast the message.
 */
package com.obnetra.gochat.module.login.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.isMatchesNumber
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.databinding.FragmentInputVerifyCodeBinding
import com.obnetra.gochat.module.login.viewmodel.InputVerifyCodeViewModel
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel

class InputVerifyCodeFragment : BaseFragment<FragmentInputVerifyCodeBinding>() {

    /**
     * go puts the phone number and use type into the arguments and picks the navigation action
     * from the use type: USE_TYPE_LOGIN uses the action from the phone-number screen, and any
     * other value uses the action from the password screen.
     */
    companion object {
        private const val PARAMS_PHONE_NUMBER = "phone_num"
        private const val PARAMS_USE_TYPE = "use_type"
        fun go(fragment: Fragment, phoneNum: String, useType: Int) {
            val b = Bundle()
            b.putString(PARAMS_PHONE_NUMBER, phoneNum)
            b.putInt(PARAMS_USE_TYPE, useType)

            if (useType == USE_TYPE_LOGIN) {
                fragment.findNavController().safeNavigate(
                        R.id.action_inputPhoneNumFragment_to_inputVerifyCodeFragment, b)
            } else {
                fragment.findNavController().safeNavigate(
                        R.id.action_inputPasswordFragment_to_inputVerifyCodeFragment, b)
            }
        }

        const val USE_TYPE_LOGIN = 1
        const val USR_TYPE_RESET_PWD = 2
    }

    private val inputVerifyCodeViewModel by viewModels<InputVerifyCodeViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private var captchaFailCount: Int = 0
    private var isPosting: Boolean = false
    private var phoneNum: String? = ""
    private var isCaptchaSuccess: Boolean = true
    private var curValidate: String = ""
    /**
     * Nullable because it is read through bundle?.getInt; it becomes null when the fragment has no
     * arguments.
     */
    private var useType: Int? = USE_TYPE_LOGIN
    private var preVercifyCodeStr: String = ""

    override fun onPause() {
        super.onPause()
    }

    override fun initUI() {
        val bundle = arguments
        // If the arguments are missing, phoneNum becomes "" rather than null, so the phoneNum?.let
        // blocks below still run with an empty number.
        phoneNum = bundle?.getString(PARAMS_PHONE_NUMBER) ?: ""
        useType = bundle?.getInt(PARAMS_USE_TYPE, USE_TYPE_LOGIN)

        binding.etVerifyCode.clearFocus()


        binding.vct.phone = phoneNum
        binding.vct.regionId = "86"

        // A code is requested only when both phoneNum and useType are non-null; the reply arrives
        // through getVerifyCodeResult.
        binding.vct.setOnDebouncedClickListener {
            phoneNum?.let { ph ->
                useType?.let { ut ->
                    inputVerifyCodeViewModel.getVerifyCode(ph, "1111", "2222", ut)
                }
            }
        }
        binding.ivClear.setOnDebouncedClickListener {
            binding.etVerifyCode.setText("")
            binding.ivClear.gone()


        }
        binding.etVerifyCode.setClearIconVisible(false)
        binding.etVerifyCode.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s?.trim().toString()
                if (str.isNotEmpty()) {
                    // Non-numeric text skips the styling and the submission here; onTextChanged
                    // rewrites such text, and that rewrite calls this watcher again.
                    if (!str.isMatchesNumber()) {
                        return
                    }
                }

                if (str.isNotEmpty()) {
                    binding.ivClear.visible()
                    // Any non-empty input sets the bar to 6, whatever its length; empty input
                    // resets it to 0.
                    binding.pbBottom.progress = 6
                    binding.etVerifyCode.letterSpacing = 0.2f
                    binding.etVerifyCode.typeface =
                        Typeface.createFromAsset(requireContext().assets, "fonts/gilroy-bold-4.otf")
                } else {
                    binding.pbBottom.progress = 0
                    binding.etVerifyCode.letterSpacing = 0f
                    binding.etVerifyCode.typeface = null

                    binding.ivClear.gone()
                }

                if (str.length >= 6) {
                    if (!isCaptchaSuccess || isPosting) {
                        return
                    }
                    // Skip resubmitting a code that was already handled
                    if (preVercifyCodeStr == binding.etVerifyCode.text.toString()) {
                        return
                    }
                    phoneNum?.let {
                        isPosting = true
                        // Only the login path shows the progress dialog; the checkVerifyCode path
                        // relies on its observer, which dismisses it anyway.
                        if (useType != null && useType == USE_TYPE_LOGIN) {
                            ProgressDialog.getInstance().show(requireContext())
                            loginViewModel.loginByPhone(it, binding.etVerifyCode.text.toString())
                        } else {
                            inputVerifyCodeViewModel.checkVerifyCode(it, binding.etVerifyCode.text.toString())
                        }
                    }
                }
                // Also reached for shorter text. After deleting to "12345" and retyping "6", the
                // stored text differs, so the code is submitted again.
                preVercifyCodeStr = binding.etVerifyCode.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs only when characters were added and the change was not a same-length
                // replacement. Numeric text is written back with the cursor moved to the end;
                // otherwise the last character is assumed to be the bad one, so "12a" becomes
                // "12".
                if (before != count && count != 0 && s.toString().isNotEmpty()) {
                    val text = binding.etVerifyCode.text.toString()
                    if (text.isMatchesNumber()) {
                        binding.etVerifyCode.setText(text)
                        binding.etVerifyCode.setSelection(text.length)
                        return
                    }
                    // Drop the last typed character when the input isn't numeric
                    if (text.length == 1) {
                        binding.etVerifyCode.setText("")
                        return
                    } else {
                        val result = text.substring(0, text.length - 1)
                        binding.etVerifyCode.setText(result)
                        return
                    }
                }
            }


        })


        // isPosting is cleared and the dialog is dismissed even for a null value. The value is
        // reset to null after handling, so a re-delivered result stops at the null check.
        inputVerifyCodeViewModel.checkVerifyCodeResult.observe(this) {
            isPosting = false
            ProgressDialog.getInstance().dismiss()
            it ?: return@observe
            if (it.success) {
                EmailResetPasswordFragment.go(this)
            } else {
                it.msg.toast()
            }
            inputVerifyCodeViewModel.checkVerifyCodeResult.value = null
        }



        // A successful request calls countCode on vct. This value is not reset to null after
        // handling, unlike checkVerifyCodeResult.
        inputVerifyCodeViewModel.getVerifyCodeResult.observe(this) {
            it ?: return@observe
            if (it.success) {
                binding.vct.countCode()
            } else {
                it.msg.toast()
            }
        }

        // On success the checks run in order: the account-ban dialog, then revoked == 2 showing
        // the cancel dialog, then an incomplete profile going to LoginActivity, and otherwise the
        // main screen. The early returns happen after the dismiss at 188, so the dialog is already
        // closed.
        loginViewModel.loginResult.observe(this) {
            isPosting = false
            if (it.success) {
                ProgressDialog.getInstance().dismiss()
                it.reply?.let { reply ->
                    if (AroHelper.Report.appealService.isAccountAllBanWithDialog(requireContext(), false)) {
                        return@observe
                    }
                    if (reply.user.revoked == 2) {
                        ProHelper.mine.showAccountCancelDialog(requireContext())
                        return@observe
                    }
                    if (!reply.user.complete) {
                        LoginActivity.go(requireContext(), LoginActivity.GO_IMPROVE_USER_INFO)
                    } else {
                        AroHelper.Main.goMainActivity()
                    }
                }
                ProgressDialog.getInstance().dismiss()
            } else {
                // A failure with code 5000 leaves the progress dialog showing; every other failure
                // dismisses it. Both cases toast the message.
                if (it.code != 5000) {
                    ProgressDialog.getInstance().dismiss()
                }
                it.msg.toast()

            }
        }


    }


    /**
     * vct.onDestroy is called before super.onDestroy, and only when a binding exists.
     */
    override fun onDestroy() {
        binding?.takeIf { it.vct != null }?.let {
            binding.vct.onDestroy()
        }
        super.onDestroy()
    }

}
