/*
 * Password step of phone-number login: it reads the phone number passed in as a navigation
 * argument, masks typed text with PasswordCharSequence, and enables the next button once six code
 * points are entered. Tapping next sets committing, shows the shared ProgressDialog and calls
 * LoginViewModel.loginByPassword. The loginResult observer then handles the reply: it checks for a
 * ban, shows the cancelled-account dialog, opens profile completion or goes to the main screen. On
 * failure it shows a toast.
 */
package com.obnetra.gochat.module.login.ui

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.login.databinding.FragmentInputPasswordBinding
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel
import com.obnetra.gochat.module.login.widget.PasswordCharSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 输入密码
 */
class InputPasswordFragment : BaseFragment<FragmentInputPasswordBinding>() {

    // 正在提交
    private var committing = false

    /**
     * viewModels() scopes the view model to this fragment, so loginResult is observed on the same
     * instance that loginByPassword is called on.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Stays empty if the argument is missing, and is then passed on unchanged to login and to the
     * verify-code screen.
     */
    private var phoneNum = ""

    private var beforePassword = ""

    companion object {
        private const val PARAMS_PHONE_NUMBER = "phone_num"

        /**
         * Puts the number under PARAMS_PHONE_NUMBER, the key initUI reads back, and navigates with
         * the action from the phone-number screen to this one.
         */
        fun go(fragment: Fragment, phoneNum: String) {
            Bundle().let {
                it.putString(PARAMS_PHONE_NUMBER, phoneNum)
                fragment.findNavController().safeNavigate(com.obnetra.gochat.module.login.R.id.action_inputPhoneNumFragment_to_inputPasswordFragment, it)
            }
        }
    }


    override fun initUI() {

        arguments?.let {
            phoneNum = it.getString(PARAMS_PHONE_NUMBER) ?: ""
        }

        // The action bar's extra text switches to verification-code login for the same number,
        // passing mode 2; the keyboard is hidden first.
        binding.cusActionBar.more.let {
            visible(it)
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_text_color1))
            it.textSize = 14f
            it.setOnDebouncedClickListener {
                KeyboardUtils.hideSoftInput(binding.etPassword)
                InputVerifyCodeFragment.go(this, phoneNum, 2)
            }
        }
        // 清空密文
        binding.ivClear.let {
            // Hidden until there is text. Tapping it sets the text to empty, which runs
            // afterTextChanged again and keeps the progress bar, button and styling in step.
            gone(it)
            it.setOnDebouncedClickListener {
                gone(binding.ivClear)
                beforePassword = ""
                binding.etPassword.setText("")
            }
        }

        // Every text shown is wrapped in PasswordCharSequence. onFocusChanged does nothing, so
        // masking does not change with focus.
        binding.etPassword.transformationMethod = object : TransformationMethod {
            override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                return PasswordCharSequence(source)
            }

            override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) = Unit
        }
        // Posted 200 ms later rather than called at once, so the request comes after the view is
        // attached.
        binding.etPassword.postDelayed({ KeyboardUtils.showSoftInput(binding.etPassword) }, 200)

        // 密码至少6位
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The bar is set to 12 for any non-empty text and 0 otherwise, not in proportion to
            // length. The button test counts code points, not chars: three emoji are six UTF-16
            // chars but only three code points, so the button stays disabled.
            override fun afterTextChanged(editable: Editable?) {
                val string = editable.toString()
                if (string.isNotEmpty()) {
                    binding.pbBottom.progress = 12

                } else {
                    binding.pbBottom.progress = 0
                }

                setNextTvEnable(string.codePointCount(0, string.length) >= 6)

                if (string.isNotEmpty()) {
                    visible(binding.ivClear)
                } else {
                    gone(binding.ivClear)
                }
                // Non-empty text gets 0.2 em spacing and bold for the masked glyphs; empty text
                // goes back to normal, so the hint shows plain.
                if (string.isNotEmpty()){
                    binding.etPassword.letterSpacing = 0.2f
                    binding.etPassword.setTypeface(null, Typeface.BOLD)
                    binding.etPassword.invalidate()
                }else{
                    binding.etPassword.setTypeface(null, Typeface.NORMAL)
                    binding.etPassword.invalidate()
                    binding.etPassword.letterSpacing = 0.0f

                }
            }
        }
        )

        // 登录
        binding.tvInputPasswordNext.setOnDebouncedClickListener {
            // The flag blocks a second submit while a request is pending; each exit path below
            // that finishes the request clears it.
            if (committing)
                return@setOnDebouncedClickListener

            committing = true
            ProgressDialog.getInstance().show(requireContext())
            // The dialog is already showing here, so the offline path must dismiss it and clear
            // the flag before returning.
            if (!NetworkUtils.isConnected()) {
                committing = false
                ProgressDialog.getInstance().dismiss()
                StringUtils.getString(R.string.network_error).toast()
                return@setOnDebouncedClickListener
            }
            viewModel.loginByPassword(phoneNum, binding.etPassword.text.toString())
        }
        viewModel.loginResult.observe(this) {
            if (it.success){
                KeyboardUtils.hideSoftInput(binding.etPassword)
                val loginReply = it.reply
                if (loginReply != null) {
                    // 封禁用户同意提示
                    if(AroHelper.Report.appealService.isAccountAllBanWithDialog(requireContext(), false)){
                        ProgressDialog.getInstance().dismiss()
                        committing = false
                        return@observe
                    }
                    // revoked == 2 shows the account-cancel dialog instead of going on.
                    if(loginReply.user.revoked==2){
                        ProgressDialog.getInstance().dismiss()
                        committing = false
                        ProHelper.mine.showAccountCancelDialog(requireContext())
                        return@observe
                    }
                    // 资料未完善
                    if (!loginReply.user.complete){
                        // An incomplete profile opens LoginActivity in improve-info mode;
                        // otherwise the main screen opens.
                        LoginActivity.go(requireContext(),LoginActivity.GO_IMPROVE_USER_INFO)
                        committing = false
                    }else{
                        // 去主页
                        AroHelper.Main.goMainActivity()
                    }
                }
                // 关闭加载框
                ProgressDialog.getInstance().dismiss()
            }else{
                // Any failure code except 5000 dismisses the dialog here; with 5000 it stays open.
                if(it.code!=5000){
                    ProgressDialog.getInstance().dismiss()
                }
                KeyboardUtils.hideSoftInput(binding.etPassword)

                // The message is shown on the main dispatcher 100 ms after the keyboard is hidden.
                mLaunch {
                    delay(100)
                    withContext(Dispatchers.Main){
                        it.msg.toast()
                    }
                }
                // Cleared at once, so a retry is allowed even before the toast appears.
                committing = false
            }
        }
    }

    /**
     * Pairs the enabled state with a text colour: colour 5 when enabled, colour 2 when disabled.
     */
    private fun setNextTvEnable(enable: Boolean) {
        if (enable) {
            binding.tvInputPasswordNext.isEnabled=true
            binding.tvInputPasswordNext.setTextColor(ColorUtils.getColor(R.color.theme_text_color5))
        } else {
            binding.tvInputPasswordNext.isEnabled=false
            binding.tvInputPasswordNext.setTextColor(ColorUtils.getColor(R.color.theme_text_color2))
        }
    }


}
