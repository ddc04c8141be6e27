/*
 * Presents the quick-login screen: it shows the social, email and debug-only phone login buttons,
 * all gated by a privacy-agreement checkbox, and animates the login panel in. A third-party token
 * from a button or from onActivityResult goes to quickLoginViewModel.threeAuthLoginPre, and its
 * getThreeAuthResult reply is passed to the matching loginViewModel call.
 * loginViewModel.loginResult then decides whether to go to the main screen, the profile-completion
 * flow, a ban or cancellation dialog, or an error toast. Event-bus observers close this screen,
 * replay the panel animation or start an audit auto-login when the socket connects. ProgressDialog
 * is shown when a login starts and dismissed on every result or failure path.
 */
package com.obnetra.gochat.module.login.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.channel.ChannelUtils
import com.obnetra.gochat.lib.channel.FacebookLoginHelper
import com.obnetra.gochat.lib.channel.LoginHelper
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.databinding.ActivityLoginMainBinding
import com.obnetra.gochat.module.login.http.LoginType
import com.obnetra.gochat.module.login.util.AuditUtils
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel
import com.obnetra.gochat.module.login.viewmodel.QuickLoginViewModel
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Reachable through the router path below; the GO_IMPROVE boolean extra switches the first screen
 * to profile completion instead of the login panel.
 */
@Route(path = "/i_login/main")
class QuickLoginActivity : BaseActivity<ActivityLoginMainBinding>() {

    private val quickLoginViewModel: QuickLoginViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Starts true to match the checked drawable set in initBottomPrivacy; every login button
     * returns with a hint toast while it is false, and the finishOnlyLoginActivity event resets it
     * to true.
     */
    private var isCheckPrivacy: Boolean = true
    private val permissionLauncher: PermissionLauncher by lazy { PermissionLauncher() }
    /**
     * One shared AnimatorSet; showOtherLogin cancels it before rebuilding and starting it, and
     * onDestroy cancels it.
     */
    private val showOtherLoginPopAnim = AnimatorSet()

    override fun initUI() {
        // Registered in initUI so the launcher is set up before the delayed
        // requestPhoneStatePermission call uses it.
        permissionLauncher.registerPermission(this)
        // The permission request does not run during initUI; it runs inside mLaunch(mMain) after
        // mDelay(500).
        mLaunch(mMain) {
            mDelay(500)
            requestPhoneStatePermission()
        }
        registerEventBus()
        // LoginHelper is initialised before initLoginButton wires the Google and Huawei buttons
        // that call LoginHelper.startLogin.
        LoginHelper.init(applicationContext)
        initLoginButton()
        initObserver()
        // With GO_IMPROVE true, LoginActivity opens in GO_IMPROVE_USER_INFO mode and the panel
        // fade-in is skipped; otherwise the panel animates in at once.
        if (intent.getBooleanExtra(GO_IMPROVE, false)) {
            LoginActivity.go(this, LoginActivity.GO_IMPROVE_USER_INFO, true)
        } else {
            showOtherLogin()
        }
        // Returning true consumes the long press. Debug builds open the debug screen and release
        // builds open the network test screen.
        binding.icon.setOnLongClickListener {
            if (AppUtils.isAppDebug()) {
                AroHelper.Main.goDebugActivity()
            } else {
                AroHelper.Mine.goNetworkTestAct()
            }
            true
        }

        if (AppUtils.isAppDebug()) {
            // Debug builds also open the network test screen after three taps; the intermediate
            // taps do nothing.
            binding.icon.setOnClickListener(object : ClickUtils.OnMultiClickListener(3) {
                override fun onTriggerClick(v: View?) {
                    AroHelper.Mine.goNetworkTestAct()
                }

                override fun onBeforeTriggerClick(v: View?, times: Int) {

                }

            })
        }
    }

    private fun initObserver() {
        // The version check starts here, before the observers below are registered.
        quickLoginViewModel.checkVersion(this)
        initBottomPrivacy()
        // Every result first clears the progress dialog and the rlLoading overlay, so no branch
        // leaves the screen blocked. The checks then run in order: code 9998 failure, account ban
        // dialog, revoked == 2, and then navigation.
        loginViewModel.loginResult.observe(this) {
            ProgressDialog.getInstance().dismiss()
            binding.rlLoading.gone()
            if (!it.success && it.code == 9998) {
                it.msg.toastShort()
                return@observe
            }
            if (AroHelper.Report.getAppealService().isAccountAllBanWithDialog(this, false)) {
                return@observe
            }
            if (it.reply?.user?.revoked == 2) {//账号注销
                ProHelper.getMine().showAccountCancelDialog(this)
                return@observe
            }
            // A complete user goes to main. A user that is present but not complete (complete
            // false or null) goes to profile completion. A null reply or user only shows a
            // network-error toast.
            if (it.reply?.user?.complete == true) {
                AroHelper.Main.goMainActivity()
            } else if (it?.reply?.user != null) {
                LoginActivity.go(this, LoginActivity.GO_IMPROVE_USER_INFO)
            } else {
                toast(string(com.obnetra.gochat.lib.common.R.string.network_error))
            }
            // Audit data is cleared only when none of the earlier checks returned.
            if (it.isAuditLogin) {
                AuditUtils.getInstance().clear()
            }
        }
        // The pre-auth reply picks the final login call. With no phone, each provider gets 0 and
        // false. With a phone, the flag is true, but only the Facebook call passes the phone,
        // converted with toLong(), so it must be numeric; Google and Huawei still pass 0. Other
        // login types trigger nothing.
        quickLoginViewModel.getThreeAuthResult.observe(this) {
            if (it.isSuccess) {
                if (it.reply?.phone == null) {
                    if (it.loginType == LoginType.BY_FACEBOOK) {
                        loginViewModel.loginByFacebook(0, it.token, false)
                    } else if (it.loginType == LoginType.BY_GOOGLE) {
                        loginViewModel.loginByGoogle(0, it.token, false)
                    } else if (it.loginType == LoginType.BY_HUAWEI) {
                        loginViewModel.loginByHuawei(0, it.token, false)
                    }
                } else {
                    if (it.loginType == LoginType.BY_FACEBOOK) {
                        loginViewModel.loginByFacebook(it.reply!!.phone!!.toLong(), it.token, true)
                    } else if (it.loginType == LoginType.BY_GOOGLE) {
                        loginViewModel.loginByGoogle(0, it.token, true)
                    } else if (it.loginType == LoginType.BY_HUAWEI) {
                        loginViewModel.loginByHuawei(0, it.token, true)
                    }
                }
            } else {
                // A failed pre-auth closes the dialog opened by the button or by onActivityResult,
                // and shows the server message.
                ProgressDialog.getInstance().dismiss()
                toast(it.msg)
            }
        }
        // After only the login activity is finished, the checkbox state becomes true again. After
        // a 300 ms wait on IO, the panel is replayed on Main, because showOtherLogin touches views
        // and animators.
        EventHelper.finishOnlyLoginActivity().observe(this) {
            isCheckPrivacy = true
            mLaunch(Dispatchers.IO) {
                delay(300)
                withContext(Dispatchers.Main) {
                    showOtherLogin()
                }
            }
        }
        EventHelper.getSocketConnectEvent().observe(this) {
            // The audit auto-login fires only while this activity is on top and the socket reports
            // CONNECTED, and only if AuditUtils holds requestData. Its reply arrives through
            // loginResult.
            if (ActivityUtils.getTopActivity() == this && it == MSocketConnectState.CONNECTED) {
                AuditUtils.getInstance().requestData?.let {
                    loginViewModel.autoLoginByAudit(it)
                }
            }
        }
    }

    /**
     * The Huawei channel gets the Huawei button and every other channel gets Google. Facebook and
     * email are always wired, and phone is wired only in debug builds. The Facebook button is not
     * made visible here, so its visibility comes from the layout.
     */
    private fun initLoginButton() {
        initLoginButtonFacebook()
        if (!ChannelUtils.isChannelHuawei()) {
            initLoginButtonGoogle()
        }
        if (ChannelUtils.isChannelHuawei()) {
            initLoginButtonHuawei()
        }
        initLoginButtonEmail()
        if (AppUtils.isAppDebug()) {
            initLoginButtonPhone()
        }
    }

    /**
     * FacebookLoginHelper is initialised before any click. On success, the callback's type
     * argument is ignored and the token is always tagged BY_FACEBOOK. Error messages are shown
     * only when non-empty, so an empty message fails silently.
     */
    private fun initLoginButtonFacebook() {
        FacebookLoginHelper.init(this)
        binding.icLoginPhone.flLoginFacebook.setOnDebouncedClickListener {
            if (!isCheckPrivacy) {
                toast(StringUtils.getString(R.string.login_check_privacy_hint))
                return@setOnDebouncedClickListener
            }
            FacebookLoginHelper.startLogin(this, { token, type ->
                ProgressDialog.getInstance().show(this@QuickLoginActivity)
                quickLoginViewModel.threeAuthLoginPre(token, LoginType.BY_FACEBOOK)
            }, {
                if (it.isNotEmpty()) {
                    it.toastShort()
                }
            })
        }
    }

    private fun initLoginButtonGoogle() {
        binding.icLoginPhone.flLoginGoogle.visible()
        binding.icLoginPhone.flLoginGoogle.setOnDebouncedClickListener {
            if (!isCheckPrivacy) {
                toast(StringUtils.getString(R.string.login_check_privacy_hint))
                return@setOnDebouncedClickListener
            }
            // The Google result comes back through onActivityResult and
            // LoginHelper.loginResultParser; no progress dialog is shown until a token arrives
            // there.
            LoginHelper.startLogin(this)
        }
    }

    private fun initLoginButtonEmail() {
        binding.icLoginPhone.flLoginEmail.visible()
        binding.icLoginPhone.flLoginEmail.setOnDebouncedClickListener {
            if (!isCheckPrivacy) {
                toast(StringUtils.getString(R.string.login_check_privacy_hint))
                return@setOnDebouncedClickListener
            }
            LoginActivity.go(this, LoginActivity.GO_EMAIL_LOGIN)
        }
    }

    private fun initLoginButtonHuawei() {
        binding.icLoginPhone.flLoginHuawei.visible()
        binding.icLoginPhone.flLoginHuawei.setOnDebouncedClickListener {
            if (!isCheckPrivacy) {
                toast(StringUtils.getString(R.string.login_check_privacy_hint))
                return@setOnDebouncedClickListener
            }
            // The dialog is shown before the flow launches. It is closed by the onActivityResult
            // error callback or exception handler, by a failed pre-auth, or by loginResult.
            ProgressDialog.getInstance().show(this@QuickLoginActivity)
            LoginHelper.startLogin(this)
        }
    }

    private fun initLoginButtonPhone() {
        binding.icLoginPhone.flLoginPhone.visible()
        binding.icLoginPhone.flLoginPhone.setOnDebouncedClickListener {
            if (!isCheckPrivacy) {
                toast(StringUtils.getString(R.string.login_check_privacy_hint))
                return@setOnDebouncedClickListener
            }
            LoginActivity.go(this, LoginActivity.GO_INPUT_PHONE_NUM)
        }
    }

    private fun registerEventBus() {
        // All three observers are tied to this activity's lifecycle. finishLogin and "EventQuick"
        // simply close the screen.
        EventHelper.finishLogin().observe(this) {
            finish()
        }
        LiveEventBus.get().with("EventQuick").observe(this) {
            finish()
        }

        // Leaving phone binding clears cached user data, reconnects the socket, and replays the
        // login panel.
        LiveEventBus.get().with("EventExitBindPhoneOneClick").observe(this) {
            UserInfoUtils.getInstance().clearCache()
            UserInfoUtils.getInstance().socketDisAndConnect()
            showOtherLogin()
        }
    }

    private fun initBottomPrivacy() {
        binding.icLoginPhone.ivCheckPrivacy.background =
            this@QuickLoginActivity.getDrawable(com.obnetra.gochat.lib.common.R.drawable.login_ic_protocol_check)
        // The checkbox drawable always mirrors isCheckPrivacy, and each tap flips both together.
        binding.icLoginPhone.ivCheckPrivacy.setOnDebouncedClickListener {
            if (isCheckPrivacy) {
                isCheckPrivacy = false
                binding.icLoginPhone.ivCheckPrivacy.background =
                    this@QuickLoginActivity.getDrawable(com.obnetra.gochat.lib.common.R.drawable.login_ic_protocol_uncheck)
            } else {
                isCheckPrivacy = true
                binding.icLoginPhone.ivCheckPrivacy.background =
                    this@QuickLoginActivity.getDrawable(com.obnetra.gochat.lib.common.R.drawable.login_ic_protocol_check)
            }
        }
        // The hint text is rebuilt from scratch by reset, four setAutoBabushaText segments
        // appended in this order (pre, user, and, secret), then display. Reordering the calls
        // reorders the sentence.
        binding.icLoginPhone.tvPrivacyHint.reset()
        binding.icLoginPhone.tvPrivacyHint.setAutoBabushaText(
            getString(R.string.app_privacy_hint_pre),
            12,
            com.obnetra.gochat.lib.common.R.color.gray_b6b7ba
        )
        binding.icLoginPhone.tvPrivacyHint.setAutoBabushaText(
            getString(R.string.app_privacy_hint_user),
            12,
            com.obnetra.gochat.lib.common.R.color.gray_6d6f76,
            com.obnetra.gochat.lib.tool.R.color.transparent
        ) {
            // The clickable segment opens the protocol page and uses the same string as the page
            // title.
            getString(R.string.app_privacy_hint_user)?.let {
                AroHelper.Common.goWebDefActivity(GoChatWebUrl.userProtocol, it)
            }
        }
        binding.icLoginPhone.tvPrivacyHint.setAutoBabushaText(
            getString(R.string.app_privacy_hint_and),
            12,
            com.obnetra.gochat.lib.common.R.color.gray_b6b7ba
        )
        binding.icLoginPhone.tvPrivacyHint.setAutoBabushaText(
            getString(R.string.app_privacy_hint_secret),
            12,
            com.obnetra.gochat.lib.common.R.color.gray_6d6f76,
            com.obnetra.gochat.lib.tool.R.color.transparent
        ) {
            // The privacy segment opens the privacy page, again titled with its own string.
            getString(R.string.app_privacy_hint_secret)?.let {
                AroHelper.Common.goWebDefActivity(GoChatWebUrl.privacyProtocol, it)
            }
        }
        binding.icLoginPhone.tvPrivacyHint.display()
    }

    private fun requestPhoneStatePermission() {
        // Phone-state and appWriteReadPermission are requested together in one launch. The
        // callback only logs whether all were granted, so a denial does not block login.
        permissionLauncher.launch(arrayOf(Manifest.permission.READ_PHONE_STATE) + appWriteReadPermission, object : PermissionLauncher.PermissionCallback {
            override fun onNewCall(allowAllPermission: Boolean, refusePermissions: List<String>) {
                super.onNewCall(allowAllPermission, refusePermissions)
                Mloger.D("=============================$allowAllPermission")
            }
        })
    }


    fun showOtherLogin() {
        // 开始渐入
        showOtherLoginPopAnim?.apply {
            // Cancelling first lets a replay restart cleanly from the start values.
            cancel()
            binding.icLoginPhone.visible()
            // rlRoot slides from 60 px below to its place while fading from 0 to 1 alpha; both run
            // together for 1000 ms.
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.icLoginPhone.rlRoot,
                    "translationY",
                    60F,
                    0F
                ).setDuration(1000),
                ObjectAnimator.ofFloat(binding.icLoginPhone.rlRoot, "alpha", 0F, 1F)
                    .setDuration(1000)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both parsers, the Facebook one first.
        FacebookLoginHelper.loginResultParser(requestCode, resultCode, data)
        try {
            // LoginHelper reports type 1 as Google and any other type as Huawei, for example 2
            // becomes BY_HUAWEI.
            LoginHelper.loginResultParser(requestCode, resultCode, data, { token, type ->
                ProgressDialog.getInstance().show(this@QuickLoginActivity)
                if (type == 1) {
                    quickLoginViewModel.threeAuthLoginPre(token, LoginType.BY_GOOGLE)
                } else {
                    quickLoginViewModel.threeAuthLoginPre(token, LoginType.BY_HUAWEI)
                }
            }, {
                ProgressDialog.getInstance().dismiss()
                if (it.isNotEmpty()) {
                    it.toastShort()
                }
            })
        } catch (ex: Exception) {
            // An exception from the parser closes any open dialog and is only logged, so the user
            // stays on the panel.
            ProgressDialog.getInstance().dismiss()
            Mloger.e("login sdk error")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the panel animation so it does not keep running on views of a destroyed activity.
        showOtherLoginPopAnim?.cancel()
    }

    override fun applyNavigationBarInsets() {
        val rootView = binding.root
        val privacyLayout = binding.icLoginPhone.tvPrivacyHint.parent as? View
        // The layout margin is read once, before any insets arrive, so later passes compare
        // against the original and not against a margin already raised.
        val initialBottomMargin = (privacyLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            privacyLayout?.let { layout ->
                val lp = layout.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null) {
                    // The margin is the larger of the two values: an initial 24 with a 48 px
                    // navigation bar gives 48, and a 0 px bar gives back 24.
                    val newBottomMargin = maxOf(initialBottomMargin, navBarHeight)
                    // layoutParams are reassigned only on change, which avoids a new layout pass
                    // on every insets dispatch.
                    if (lp.bottomMargin != newBottomMargin) {
                        lp.bottomMargin = newBottomMargin
                        layout.layoutParams = lp
                    }
                }
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Returns true only when the package manager resolves the package, with
     * GET_UNINSTALLED_PACKAGES set. NameNotFoundException is logged and leaves the result false.
     */
    private fun checkFacebookExist(context: Context): Boolean {
        var isFacebookExist = false
        if (!TextUtils.isEmpty("com.facebook.katana")) {
            try {
                val info = context.packageManager.getApplicationInfo("com.facebook.katana", PackageManager.GET_UNINSTALLED_PACKAGES)
                val applicationInfo = info.toString()
                Mloger.d(applicationInfo)
                isFacebookExist = true
            } catch (nameEx: PackageManager.NameNotFoundException) {
                Mloger.d(nameEx.toString())
            }
        }
        return isFacebookExist
    }

    companion object {
        /**
         * Intent extra key read in initUI to open profile completion directly.
         */
        const val GO_IMPROVE = "go_improve"
    }
}
