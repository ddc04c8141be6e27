/*
 * Drives the email-and-password sign-in screen: it checks that both fields are filled, blocks
 * repeat submits with a flag, shows a progress dialog and passes the credentials to
 * LoginViewModel. The view model's loginResult is observed to send the user to a ban or
 * account-cancel dialog, the profile-completion screen or the main screen, or to toast the error
 * message. A second observer starts an audit sign-in with saved request data when the socket
 * reports CONNECTED while this screen is visible. The click handler and the result observer share
 * the committing flag and the ProgressDialog singleton, each setting or clearing what the other
 * expects.
 */
package com.obnetra.gochat.module.login.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.inputfilter.SpaceInputFilter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.databinding.FragmentEmailLoginBinding
import com.obnetra.gochat.module.login.util.AuditUtils
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel
import com.obnetra.im.sdk.model.MSocketConnectState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EmailLoginFragment : BaseFragment<FragmentEmailLoginBinding>() {
    private val viewModel by viewModels<LoginViewModel>()


    private var committing = false

    private var passwordVisible = false

    private var beforePassword = ""

    private var beforeEmail = ""

    /**
     * Field setup and listeners come first, then the observers, then the delayed keyboard request.
     */
    override fun initUI() {
        initPhoneText()
        initObserver()
        // Waits 300 ms off the main thread, then switches to Main, because showing the soft
        // keyboard touches the view.
        mLaunch(MIO) {//延迟弹起键盘
            delay(300)
            withContext(Dispatchers.Main) {
                KeyboardUtils.showSoftInput(binding.etEmail)
            }
        }
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        binding.cusActionBar.back.setOnDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.etEmail)
            requireActivity().onBackPressed()
        }

        // Right-to-left layouts get the mirrored arrow drawable so it points the reading
        // direction.
        if (LanguageHelper.isRtl()) {
            binding.ivRegisterImg.setBackgroundResource(R.drawable.icon_black_nav_right_rotated)
        } else {
            binding.ivRegisterImg.setBackgroundResource(R.drawable.icon_black_nav_right)
        }
    }


    private fun initObserver() {
        // Observed with the fragment as lifecycle owner. Both normal and audit logins report here,
        // and isAuditLogin tells them apart.
        viewModel.loginResult.observe(this) {
            if (it.success) {
                KeyboardUtils.hideSoftInput(binding.etPassword)
                /*登录成功*/
                it.reply?.also { reply ->
                    if (AroHelper.Report.getAppealService()
                            .isAccountAllBanWithDialog(requireContext(), false)
                    ) {
                        // Returning early skips the shared tail of the success branch, so the
                        // audit data clear and the dialog dismiss are repeated here.
                        committing = false
                        if (it.isAuditLogin) {
                            AuditUtils.getInstance().clear()
                        }
                        ProgressDialog.getInstance().dismiss()
                        return@observe
                    }
                    //被注销的账号
                    if (reply.user.revoked == 2) {
                        // A revoked value of 2 shows the cancel dialog. Unlike the ban path, saved
                        // audit data is not cleared here.
                        ProHelper.getMine().showAccountCancelDialog(requireContext())
                        committing = false
                        ProgressDialog.getInstance().dismiss()
                        return@observe
                    }
                    // A profile that is not complete opens LoginActivity in improve-info mode. The
                    // main-screen route keeps committing set, so later taps are ignored.
                    if (!reply.user.complete) {
                        //补充个人信息
                        LoginActivity.go(requireContext(), LoginActivity.GO_IMPROVE_USER_INFO)
                        committing = false
                    } else {
                        //登录成功
                        AroHelper.Main.goMainActivity()
                    }
                }
                // Runs after either route, and also when reply is null, so the dialog is closed
                // even without user data.
                if (it.isAuditLogin) {
                    AuditUtils.getInstance().clear()
                }
                ProgressDialog.getInstance().dismiss()

            } else {
                // Every failure code except 5000 closes the dialog. With 5000 it stays visible
                // while the message is toasted.
                if (it.code != 5000) {
                    ProgressDialog.getInstance().dismiss()
                }
                KeyboardUtils.hideSoftInput(binding.etPassword)
                // The toast waits 100 ms and runs on Main, after the keyboard has been asked to
                // hide.
                mLaunch {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        it.msg.toast()
                    }
                }
                committing = false
            }
        }
        //socket连接后自动登录审核账号
        EventHelper.socketConnectEvent.observe(this) { state ->
            if (isVisible && state == MSocketConnectState.CONNECTED) {
                // When no audit request is saved, a CONNECTED event does nothing.
                val requestData = AuditUtils.getInstance().requestData
                if (requestData != null) {
                    viewModel.autoLoginByAudit(requestData)
                }
            }
        }
    }



    private fun initPhoneText() {

        // Appends to the existing filter array, so filters set in the layout stay active.
        binding.etEmail.filters = binding.etEmail.filters + SpaceInputFilter()
        binding.etPassword.filters = binding.etPassword.filters + SpaceInputFilter()

        // Checks run in order: with both fields empty, only the email toast appears.
        binding.tvLogin.setOnDebouncedClickListener {
            val email = binding.etEmail.text.toString()
            if (email.isEmpty()) {
                string(com.obnetra.gochat.module.login.R.string.login_email_please_input_email).toastShort()
                return@setOnDebouncedClickListener
            }

            val password = binding.etPassword.text.toString()
            if (password.isEmpty()) {
                string(com.obnetra.gochat.module.login.R.string.login_email_please_input_password).toastShort()
                return@setOnDebouncedClickListener
            }
            // Checked after the empty-field checks so blank input still gets a toast. The flag is
            // cleared on failure, offline, ban, account-cancel and incomplete-profile paths; after
            // going to the main screen it stays set.
            if (committing) return@setOnDebouncedClickListener
            committing = true
            // The dialog is shown before the connectivity check, which is why the offline path
            // must dismiss it and reset the flag.
            ProgressDialog.getInstance().show(requireContext())
            if (!NetworkUtils.isConnected()) {
                committing = false
                ProgressDialog.getInstance().dismiss()

                StringUtils.getString(com.obnetra.gochat.lib.common.R.string.network_error).toast()
                return@setOnDebouncedClickListener
            }
            viewModel.loginByEmailPwd(
                email,
                binding.etPassword.text.toString()
            )
        }

        // Each tap flips between visible and hidden text.
        binding.ivPasswordEyes.setOnClickListener {
            showPassword(binding.etPassword,binding.ivPasswordEyes)
        }
        // This single call at setup flips whatever transformation the layout set, so the starting
        // state is the opposite of the layout's.
        showPassword(binding.etPassword,binding.ivPasswordEyes)


        binding.llRegister.setOnDebouncedClickListener {
            // Registration and password reset are reached through navigation actions from this
            // fragment.
            findNavController().safeNavigate(R.id.action_emailLoginFragment_to_emailRegisterFragment)
        }

        binding.tvForgetPassword.setOnDebouncedClickListener {
            findNavController().safeNavigate(R.id.action_emailLoginFragment_to_emailResetPasswordFragment)
        }


    }




    /**
     * Compares by reference with the PasswordTransformationMethod singleton. Any other method,
     * including none, counts as visible, so the next state is hidden. In RTL layouts the text
     * aligns to START when visible and to END when hidden.
     */
    private fun showPassword(inputView: EditText, eyeView: ImageView) {
        val transformationMethod = inputView.transformationMethod
        val transformationMethodInstance = PasswordTransformationMethod.getInstance()
        if (transformationMethodInstance == transformationMethod) {//需要显示
            inputView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            eyeView.setBackgroundResource(R.drawable.icon_password_visible)
            if (LanguageHelper.isRtl()) {
                inputView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        } else {
            inputView.transformationMethod = PasswordTransformationMethod.getInstance()
            eyeView.setBackgroundResource(R.drawable.icon_password_gone)
            if (LanguageHelper.isRtl()) {
                inputView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
        //把光标设置到最后
        if (inputView.hasFocus()) {
            // Only when the field has focus, the selection is set to the text length, which puts
            // the cursor after the last character.
            inputView.text?.let {
                inputView.setSelection(it.length)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    private fun setNextTvEnable(enable: Boolean) {
    }
}
