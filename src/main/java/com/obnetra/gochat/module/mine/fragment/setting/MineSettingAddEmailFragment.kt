/*
 * Binds an email address to the signed-in account: the user enters the email, requests a
 * verification code, enters the code and a password, and submits through
 * AccountSecurityViewModel.emailBind. The outcome comes back through viewState, not through a
 * return value. On success the new email is posted to MineEventHelper.refreshEmail() and the
 * screen navigates up. A failure that carries a list of existing users opens AccountChooseDialog,
 * and its choice goes to thirdPartyBindMerge. The merge result either returns to the previous
 * screen or logs the session out, and the resend countdown timer is cancelled when the view is
 * destroyed.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BindUser
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R as MineR
import com.obnetra.gochat.module.mine.databinding.FragmentAddEmailBinding
import com.obnetra.gochat.module.mine.ui.dialog.AccountChooseDialog
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityState
import com.obnetra.gochat.module.mine.viewmodels.AccountSecurityViewModel
import kotlinx.coroutines.delay

class MineSettingAddEmailFragment  : BaseFragment<FragmentAddEmailBinding>() {
    private val viewModel: AccountSecurityViewModel by viewModels()
    private var countDownTimer: CountDownTimer?=null
    /**
     * Snapshot of the password text taken in beforeTextChanged, so a change that adds a space or
     * newline can be reverted to it.
     */
    private var beforePassword: String = ""
    /**
     * Snapshot of the email text, used the same way as beforePassword.
     */
    private var beforeEmail: String = ""
    /**
     * Holds the account chooser only while it is showing; its dismiss listener resets this to
     * null.
     */
    private var chooseAccountDialog: BaseNiceDialog? = null
    override fun initUI() {
        // Appends a DigitsKeyListener to the existing filters, so the code field accepts only the
        // characters listed in that string resource.
        binding.etSmsCode.filters = binding.etSmsCode.filters.plus(DigitsKeyListener.getInstance(string(R.string.common_edit_digits)))

        // 邮箱
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeEmail = s.toString()
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = s.toString()
                if (editable.contains("\n") || editable.contains(" ")) {
                    // Computes where the caret lands after the revert. For example, typing a space
                    // after "ab" leaves selectionStart 3 with count 1, so the caret goes back to 2
                    // in the restored "ab".
                    val tempSelection = binding.etEmail.selectionStart - count
                    binding.etEmail.setText(beforeEmail)
                    runCatching {
                        // setSelection throws for a position past the text, so only positions
                        // up to the restored length are applied.
                        if( beforeEmail.length>=tempSelection)
                            binding.etEmail.setSelection(tempSelection)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // The button needs a non-empty email before it asks for a code. On success it is swapped
        // for the countdown label for countDownTime, and on error the message is toasted.
        binding.tvSendCode.setOnDebouncedClickListener {
            if (binding.etEmail.text.toString().isNullOrEmpty()) {
                string(MineR.string.mine_setting_account_email_reset_password_hint4).toastShort()
                return@setOnDebouncedClickListener
            }
            AroHelper.Login.getLoginProvider().getEmailCode(
                binding.etEmail.text.toString(),3,successCallback = {
                    startCountDown(countDownTime)
                    binding.tvSendCode.gone()
                    binding.tvCountdown.visible()
                },errorCallback = {
                it.toastShort()
            })
        }

        // 密码
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforePassword = s.toString()
            }
            // Rejects spaces and newlines the same way as the email field: it restores
            // beforePassword and moves the caret back by the inserted count.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = s.toString()
                if (editable.contains("\n") || editable.contains(" ")) {
                    val tempSelection = binding.etPassword.selectionStart - count
                    binding.etPassword.setText(beforePassword)
                    binding.etPassword.setSelection(tempSelection)
                }
            }
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.trim()?.toString()
            }
        })
        binding.tvRegister.setOnDebouncedClickListener {
            // The checks run in order (email, code, password, then a minimum of 6 characters), and
            // the first failure toasts and stops. The bind result arrives later through
            // initObserver.
            if (binding.etEmail.text.toString().isNullOrEmpty()) {
               string( MineR.string.mine_setting_account_email_reset_password_hint4).toastShort()
                return@setOnDebouncedClickListener
            }
            if (binding.etSmsCode.text.toString().isNullOrEmpty()) {
                string(MineR.string.mine_setting_account_email_reset_password_hint3).toastShort()
                return@setOnDebouncedClickListener
            }
            if (binding.etPassword.text.toString().isNullOrEmpty()) {
                string(MineR.string.mine_setting_account_email_reset_password_hint5).toastShort()
                return@setOnDebouncedClickListener
            }
            // 密码不能少于6位
            if (binding.etPassword.text.toString().length < 6) {
                string( R.string.common_email_pwd_no_less_than_6).toastShort()
                return@setOnDebouncedClickListener
            }
            viewModel.emailBind(5,binding.etEmail.text.toString(), binding.etPassword.text.toString(), binding.etSmsCode.text.toString())
        }
        binding.ivPasswordEyes.setOnDebouncedClickListener {
            showPassword(binding.etPassword, binding.ivPasswordEyes)
        }
        // Runs the toggle once at setup, so the eye icon and the masking start in agreement. A
        // field that starts masked becomes visible, and any other field becomes masked.
        showPassword(binding.etPassword, binding.ivPasswordEyes)
        initObserver()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown so its ticks stop writing to tvCountdown once the view is gone.
        stopTimer()

    }
    /**
     * 60,000 ms, which is the resend wait after a code is sent.
     */
    private val countDownTime: Long = 1000 * 60
    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is AccountSecurityState.EmailBindSuccess -> {
                    if (it.reply.success){
                        string(MineR.string.mine_setting_account_add_email_success).toastShort()
                        MineEventHelper.refreshEmail().postValue(binding.etEmail.text.toString())
                        findNavController().navigateUp()
                    }else{
                        // A failed bind with a non-empty users list offers to merge into one of
                        // those accounts. A failure with no users shows nothing here.
                        if (it.reply.users.isNullOrEmpty().not()){
                            showAccountChooseDialog(it.reply.users!!)
                        }
                    }
                }
                is AccountSecurityState.Error -> {
                    it.msg.toastShort()
                }
                is AccountSecurityState.BindMergeSuccess->{

                    // Closes the chooser before acting on the merge result.
                    if (chooseAccountDialog != null) {
                        chooseAccountDialog?.dismiss()
                    }
                    // If the merge kept the current user id, the session stays and the screen
                    // returns. Otherwise the session belongs to an account that was merged away,
                    // so the user is logged out.
                    if (it.targetId == UserInfoUtils.getInstance().userId){
                        string(MineR.string.mine_setting_account_bind_merge_success).toastShort()
                        MineEventHelper.refreshEmail().postValue(binding.etEmail.text.toString())
                        findNavController().navigateUp()
                    }else{
                        outLogin()
                    }
                }
                else -> {}
            }
        }

    }

    /**
     * Waits for MineManager's logout callback, then works on the main dispatcher. It clears local
     * user info and opens the login screen, and the 200 ms pause lets that screen become the
     * newest activity before all the others are finished.
     */
    private fun outLogin() {
        MineManager.instance.accountLoginOut {
            //退出登录回调
            mMain.mLaunch{
                UserInfoUtils.getInstance().outLogin()
                AroHelper.Login.goLogin()
                delay(200)
                ActivityUtils.finishAllActivitiesExceptNewest()

            }
        }
    }

    private fun startCountDown(expireIn: Long) {
        // Cancels any running timer first, so repeated sends never leave two timers driving the
        // same label.
        stopTimer()
        countDownTimer = object : CountDownTimer(expireIn, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var time = millisUntilFinished
                // Caps the value at 59,999 ms so the label never exceeds 59s. For example, 60,000
                // becomes 59,999, giving 0 days, 0 hours, 0 minutes and 59 seconds, so the label
                // reads "59s". A value of 45,500 gives "45s".
                if (time >= 60 * 1000 ) {
                    time = 60 * 1000 - 1
                }
                val days = time / 86400000
                time -= days * 86400000
                val hours = time / 3600000
                time -= hours * 3600000
                val minutes = time / 60000
                time -= minutes * 60000
                val seconds = time / 1000
                binding.tvCountdown.text = "${seconds}s"
            }

            // When the countdown ends, the send button comes back so another code can be
            // requested.
            override fun onFinish() {
                binding.tvCountdown.text = ""
                binding.tvCountdown.gone()
                binding.tvSendCode.visible()
            }
        }.start()
    }
    private fun stopTimer() {
        countDownTimer?.cancel()
    }
    /**
     * Toggles between masked and plain text and swaps the eye icon. In RTL layouts it also flips
     * the gravity, aligning START while the text is visible and END while it is masked. A focused
     * field gets its caret moved to the end of the text after the switch.
     */
    private fun showPassword(editText: EditText, imageView: ImageView) {
        if (PasswordTransformationMethod.getInstance() == editText.transformationMethod) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            imageView.setBackgroundResource(MineR.drawable.icon_modify_pwd_show)
            if (LanguageHelper.isRtl()) {
                editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            imageView.setBackgroundResource(MineR.drawable.icon_modify_pwd_hide)
            if (LanguageHelper.isRtl()) {
                editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
        if (editText.hasFocus()) {
            editText.text?.let { editText.setSelection(it.length) }
        }
    }
    /**
     * Replaces any open chooser with a new one. The chosen account is passed to
     * thirdPartyBindMerge, whose result arrives as BindMergeSuccess in initObserver.
     */
    private fun showAccountChooseDialog(data :  ArrayList<BindUser>) {
        if (chooseAccountDialog!=null){
            chooseAccountDialog?.dismiss()
        }
        chooseAccountDialog = AccountChooseDialog().setData(data){
            viewModel.thirdPartyBindMerge(it)
        }.setOnDismissListener {
            chooseAccountDialog = null
        }.setShowBottom(false)
        chooseAccountDialog?.show(requireContext())
    }

}
