/*
 * Drives account sign-in for the login screens. Each public entry point launches a coroutine in
 * viewModelScope, wraps a LoginSocketApi call in httpFlow and reads the reply in next. A
 * successful reply with data goes first through handleLoginSuccess, which persists credentials and
 * user info. configInvoke then saves the login type and posts a LoginResult to loginResult. A
 * failed reply goes to handleLoginFail, which posts the same failure to both loginResult and
 * restPasswordResult. The email, email-register, phone and Facebook entry points hand off to their
 * matching ...Flow functions.
 */
package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.api.arouter.gcenum.AccountLoginType
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.ValidateUtils
import com.obnetra.gochat.module.login.http.LoginSocketApi
import com.obnetra.gochat.module.login.util.AuditUtils
import com.obnetra.gochat.module.login.util.UserLoginCache
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    /**
     * loginResult receives both successes and failures from every login path handled in this
     * class, while restPasswordResult is only ever set by handleLoginFail.
     */
    val loginResult = MutableLiveData<LoginResult>()
    val restPasswordResult = MutableLiveData<LoginResult>()

    /**
     * success is true only on the success branches, and reply is null on every failure.
     * isAuditLogin is true only for results coming from autoLoginByAudit.
     */
    data class LoginResult(
        val success: Boolean,
        val msg: String,
        val reply: LoginReply?,
        val code: Int,
        val isAuditLogin: Boolean = false
    )


    /**
     * 邮箱密码登录
     */
    fun loginByEmailPwd(
        email: String,
        password: String
    ) {
        viewModelScope.launch {
            loginByEmailPwdFlow(email, password)
        }
    }

    /**
     * 邮箱注册登录
     */
    fun emailRegisterLogin(
        email: String,
        verifyCode: String,
        pwd: String,
    ) {
        viewModelScope.launch {
            emailRegisterLoginFlow(email, verifyCode, pwd)
        }
    }


    /**
     * 账号登录请求
     */
    fun loginByPassword(account: String, password: String) {
        viewModelScope.launch {
            // One check decides both the isPhone flag sent to the server and the login type saved
            // on success. An account that passes ValidateUtils.isMobileNum is stored as
            // TYPE_PHONE, and anything else is stored as TYPE_ACCOUNT.
            val isPhone: Boolean = ValidateUtils.isMobileNum(account)
            httpFlow {
                LoginSocketApi.loginByPassword(account, password, isPhone)
            }.next {
                if (it.ok) {
                    // When the reply is ok but data is null, neither the success nor the failure
                    // branch runs, so no LoginResult is posted.
                    it.data?.let { data ->
                        handleLoginSuccess(data)
                        configInvoke {
                            // Login type 1: phone number, 2: other account
                            if (isPhone) UserInfoUtils.getInstance()
                                .saveAccountLoginType(AccountLoginType.TYPE_PHONE)
                            else UserInfoUtils.getInstance().saveAccountLoginType(AccountLoginType.TYPE_ACCOUNT)
                            // The posted LoginReply carries only authKey, user and register, with
                            // an empty message. The token from the reply is persisted by
                            // handleLoginSuccess instead.
                            loginResult.value = LoginResult(
                                true, "", LoginReply(
                                    data.authKey,
                                    data.user,
                                    data.register
                                ), it.code
                            )
                        }
                    }
                } else handleLoginFail(it.code, it.msg)
            }
        }
    }

    /**
     * 手机号登录
     */
    fun loginByPhone(phoneNum: String, verifyCode: String) {
        viewModelScope.launch {
            loginByPhoneFlow(phoneNum, verifyCode)
        }
    }

    /**
     * facebook登录请求
     */
    fun loginByFacebook(
        phone: Long,
        token: String,
        isPhone: Boolean
    ) {
        viewModelScope.launch {
            loginByFacebookFlow(phone, token, isPhone)
        }
    }

    /**
     * google登录请求
     * Unlike password login, isPhone comes from the caller rather than being checked here.
     */
    fun loginByGoogle(phone: Long, token: String, isPhone: Boolean) {
        viewModelScope.launch {
            httpFlow {
                LoginSocketApi.loginByGoogle(phone, token, isPhone)
            }.next {
                if (it.ok) {
                    it.data?.let { data ->
                        handleLoginSuccess(data)
                        configInvoke {
                            // Login type 6: Google
                            UserInfoUtils.getInstance().saveAccountLoginType(AccountLoginType.TYPE_GOOGLE)
                            // Unlike the password path, the server message it.msg is passed
                            // through to observers on success.
                            loginResult.value = LoginResult(
                                true, it.msg, LoginReply(
                                    data.authKey,
                                    data.user,
                                    data.register
                                ), it.code
                            )
                        }
                    }
                } else handleLoginFail(it.code, it.msg)
            }
        }
    }

    /**
     * hua wei登录请求
     */
    fun loginByHuawei(phone: Long, token: String, isPhone: Boolean) {
        viewModelScope.launch {
            httpFlow {
                LoginSocketApi.loginByHuawei(phone, token, isPhone)
            }.next {
                if (it.ok) {
                    it.data?.let { data ->
                        handleLoginSuccess(data)
                        configInvoke {
                            // Login type 7: Huawei
                            UserInfoUtils.getInstance().saveAccountLoginType(AccountLoginType.TYPE_HUAWEI)
                            loginResult.value = LoginResult(
                                true, it.msg, LoginReply(
                                    data.authKey,
                                    data.user,
                                    data.register
                                ), it.code
                            )
                        }
                    }
                } else handleLoginFail(it.code, it.msg)
            }
        }
    }

    /**
     * 使用审核进行登录
     */
    fun autoLoginByAudit(req: HashMap<String, Any>) {
        viewModelScope.launch {
            val flow =
                httpFlow { LoginSocketApi.autoLoginByAudit(req, AuditUtils.getInstance().loginType) }
            flow.next { reply ->
                if (reply.ok) {
                    reply.data?.let {
                        handleLoginSuccess(it)
                        configInvoke {
                            // The fifth argument marks this result as an audit login so observers
                            // can tell it apart from the other paths.
                            loginResult.value =
                                LoginResult(
                                    true,
                                    reply.msg,
                                    LoginReply(it.authKey, it.user, it.register),
                                    reply.code,
                                    true
                                )
                        }
                    }
                } else {
                    // Failures from this path keep the audit flag, so both LiveData fields receive
                    // isAuditLogin = true.
                    handleLoginFail(reply.code, reply.msg, true)
                }
            }
        }
    }

    /**
     * The order of storage writes matters here. onAccountLogin reads userId from UserInfoUtils
     * only after saveInfo has run. The register flag is cached under user.id before loginSuccess
     * is called and the global config is initialised.
     */
    internal fun handleLoginSuccess(it: LoginReply) {
        UserInfoUtils.getInstance().saveAuthKey(it.authKey)
        UserInfoUtils.getInstance().saveUserToken(it.token)
        UserInfoUtils.getInstance().saveInfo(it.user)
        AppLifeCycleManager.onAccountLogin(
            UserInfoUtils.getInstance().userId
        )
        UserLoginCache.isRegisterCache().put(it.user.id, it.register)
        UserInfoUtils.getInstance().loginSuccess()
        GlobalConfig.getInstance().initConfig()
    }

    /**
     * Runs the callback synchronously in the caller's coroutine, and does nothing when the
     * callback is null.
     */
    internal fun configInvoke(successCallback: (() -> Unit)?) {
        successCallback?.invoke()
    }

    internal fun handleLoginFail(code: Int, msg: String, isAuditLogin: Boolean = false) {
        //错误码5000时不回调结果
        if (code == 5000) {
            // For code 5000 the method returns before posting, so neither loginResult nor
            // restPasswordResult changes.
            return
        }
        var _msg = msg
        // A negative code replaces the server message with the localized network_error string. For
        // example, code -1 with msg "timeout" posts network_error, while code 401 keeps the
        // original msg.
        if (code < 0) {
            _msg = StringUtils.getString(R.string.network_error)
        }
        loginResult.value = LoginResult(false, _msg, null, code, isAuditLogin)
        // The same failure is posted to both fields, so a screen observing restPasswordResult also
        // sees login failures.
        restPasswordResult.value = LoginResult(false, _msg, null, code, isAuditLogin)

    }
}
