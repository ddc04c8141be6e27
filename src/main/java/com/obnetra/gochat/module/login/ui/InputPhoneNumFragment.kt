/*
 * Collects a phone number or account on the login flow and decides which screen comes next. A text
 * watcher on etPhone enables the next button, updates the progress bar and clear icon, and
 * switches the typeface as text is typed. Tapping next strips non-digits, shows the shared
 * ProgressDialog, and asks the view model whether the account exists. The accountExistResult
 * observer then opens the password or verify-code screen, or shows a toast, and dismisses the
 * dialog. A "jump_to_input_password" bus event can also dismiss the dialog and open the password
 * screen.
 */
package com.obnetra.gochat.module.login.ui

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.isMatchesNumber
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.ValidateUtils
import com.obnetra.gochat.module.login.R as LoginR
import com.obnetra.gochat.module.login.databinding.FragmentInputPhoneNumBinding
import com.obnetra.gochat.module.login.viewmodel.InputPhoneNumViewModel

class InputPhoneNumFragment : BaseFragment<FragmentInputPhoneNumBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the request made on next and the
     * accountExistResult observed below share one instance.
     */
    private val inputPhoneNumViewModel: InputPhoneNumViewModel by viewModels()

    override fun initUI() {
        initPhoneText()
        // The keyboard is hidden before the back press is passed to the activity, so it does not
        // stay open over the previous screen.
        binding.cusActionBar.back.setOnDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.etPhone)
            this.requireActivity().onBackPressed()
        }



    }

    private fun initPhoneText() {
        // The tint is applied through a safe call, so nothing is tinted when the bar has no
        // indeterminate drawable.
        val indeterminateDrawable: Drawable? = binding.pbBottom.indeterminateDrawable
        indeterminateDrawable?.setColorFilter(
            resources.getColor(R.color.theme_line_color2),
            PorterDuff.Mode.SRC_IN
        )

        binding.ivClear.gone()
        binding.etPhone.setClearIconVisible(false)

        // Limits the soft keyboard to digits, but pasted text can still hold other characters,
        // which is why next strips them.
        binding.etPhone.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                val curText = s?.trim().toString()

                if (curText.isNotEmpty() && !curText.isMatchesNumber()) {

                } else {
                    // Only length is checked here: "12345" leaves next disabled, while "123456"
                    // enables it.
                    if (curText.length >= 6) {
                        setNextTvEnable(true)
                    } else {
                        setNextTvEnable(false)
                    }
                    if (curText.isNotEmpty()) {
                        // The bar shows 11 while any text is present and drops back to 0 when the
                        // field is emptied.
                        binding.pbBottom.setProgress(11)
                        binding.ivClear.visible()
                        binding.etPhone.letterSpacing = .2f
                        // The font asset is loaded again on every edit that leaves the field
                        // non-empty, and the empty branch resets the typeface to null.
                        binding.etPhone.setTypeface(
                            Typeface.createFromAsset(
                                requireContext().assets,
                                "fonts/gilroy-bold-4.otf"
                            )
                        )

                    } else {
                        binding.pbBottom.setProgress(0)
                        binding.etPhone.letterSpacing = 0f
                        binding.etPhone.typeface = null
                        binding.ivClear.gone()
                    }

                }

            }
        })

        binding.tvInputPhoneNumNext.setOnDebouncedClickListener {
            val curText = binding.etPhone.text.toString()
            // Keeps only digits, so "12 345-678" is sent as "12345678".
            val phone = curText.replace("[^0-9]".toRegex(), "")

            // The dialog is shown before the request and is dismissed by the result observer,
            // except on a failure whose code is 5000.
            ProgressDialog.getInstance().show(requireContext())
            inputPhoneNumViewModel.isAccountExit(phone)
        }

        binding.ivClear.setOnDebouncedClickListener {
            // Clearing the text also runs afterTextChanged, which disables next, resets the bar
            // and restores the default style.
            binding.etPhone.setText("")
            binding.ivClear.gone()
        }




        // Opens the keyboard 200 ms after setup.
        binding.etPhone.postDelayed({
            KeyboardUtils.showSoftInput(binding.etPhone)
        }, 200)

        inputPhoneNumViewModel.accountExistResult.observe(this) {
            if (it.success) {
                // A successful reply that is null is treated like an unknown account: the dialog
                // closes and a toast is shown.
                if (it.reply == null) {
                    ProgressDialog.getInstance().dismiss()
                    getString(LoginR.string.login_account_is_no_exit).toast(false)
                    return@observe
                }
                // On this branch the account already exists, so the keyboard is hidden before any
                // navigation.
                if (it.reply.exist) {
                    //已经注册过了
                    KeyboardUtils.hideSoftInput(binding.etPhone)
                    if (it.reply.isAccount) {//密码账号
                        if (it.reply.setPwd) {//设置过密码，直接登录
                            InputPasswordFragment.go(this@InputPhoneNumFragment, it.account)
                        } else {
                            //未设置过密码，去选择登录方式
                            when (it.reply.loginType) {
                                // loginType 1 and 0 open the password screen, 2 to 4 only show a
                                // toast naming another sign-in method, and any other value shows
                                // the unknown-way toast.
                                1 -> {
                                    //手机号
                                    InputPasswordFragment.go(this@InputPhoneNumFragment, it.account)

                                }
                                2 -> {
                                    //微信
                                    getString(LoginR.string.login_go_to_use_wx).toast(false)

                                }
                                3 -> {
                                    //qq
                                    getString(LoginR.string.login_go_to_use_qq).toast(false)

                                }
                                4 -> {
                                    //apple
                                    getString(LoginR.string.login_go_to_use_apple).toast(false)

                                }
                                0 -> {
                                    //手机号 仅验证码
                                    InputPasswordFragment.go(this@InputPhoneNumFragment, it.account)

                                }
                                else -> string(LoginR.string.login_unknow_register_way).toast(false)
                            }
                        }

                    } else {
                        //账号已被注册，跳转到输入密码
                        InputPasswordFragment.go(this@InputPhoneNumFragment, it.account)

                    }

                } else {

                    // Only an account that ValidateUtils accepts as a mobile number goes to the
                    // verify-code screen, with mode 1; any other account gets the not-exist toast.
                    if (ValidateUtils.isMobileNum(it.account)) {
                        //验证fragment
                        KeyboardUtils.hideSoftInput(binding.etPhone)
                        InputVerifyCodeFragment.go(this@InputPhoneNumFragment, it.account, 1)
                    } else {
                        getString(LoginR.string.login_account_is_no_exit).toast(false)
                    }
                }
                // Reached on every successful branch except the null reply, which returns early
                // after its own dismiss.
                ProgressDialog.getInstance().dismiss()
            } else {
                // For code 5000 the dialog stays open, but the message is still shown as a toast.
                if (it.code != 5000) {
                    ProgressDialog.getInstance().dismiss()
                }
                it.msg.toast(false)
            }
        }

        LiveEventBus.get().with("jump_to_input_password")
            .observe(this) {
                ProgressDialog.getInstance().dismiss()
                // The event payload is cast to String, so any other payload type throws here.
                InputPasswordFragment.go(this@InputPhoneNumFragment, it as String)
            }


    }


    /**
     * Only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * 设置下一步按钮
     */
    private fun setNextTvEnable(enable: Boolean) {
        // The enabled state and the text color always change together, so the button's color shows
        // whether it can be tapped.
        if (enable) {
            binding.tvInputPhoneNumNext.isEnabled = true
            binding.tvInputPhoneNumNext.setTextColor(ColorUtils.getColor(R.color.theme_text_color5))
        } else {
            binding.tvInputPhoneNumNext.isEnabled = false
            binding.tvInputPhoneNumNext.setTextColor(ColorUtils.getColor(R.color.theme_text_color2))
        }
    }
}
