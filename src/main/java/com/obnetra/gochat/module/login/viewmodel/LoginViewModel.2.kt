package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.login.http.LoginSocketApi
import com.obnetra.gochat.module.login.util.AuditUtils
import com.obnetra.gochat.module.login.util.UserLoginCache
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    val loginResult = MutableLiveData<LoginResult>()
    val restPasswordResult = MutableLiveData<LoginResult>()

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
            loginByEmailPwdRequest(email, password, this@LoginViewModel)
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
            val flow = httpFlow {
                LoginSocketApi.emailRegisterLogin(
                    email,
                    verifyCode,
                    pwd
                )
            }
            flow.next { reply ->
                if (reply.ok) {
                    // When the reply is ok but data is null, no result is posted at all.
                    reply.data?.let { it ->
                        handleLoginSuccess(it)
                        configInvoke {
                            // The login type is stored before the result is posted, so observers
                            // already find it saved.
                            UserInfoUtils.getInstance().saveAccountLoginType(8)
                            loginResult.value =
                                LoginResult(
                                    true,
                                    "",
                                    LoginReply(it.authKey, it.user, it.register),
                                    reply.code
                                )
                        }

                    }

                } else {
                    handleLoginFail(reply.code, reply.msg)
                }
            }
        }

    }


    /**
     * 账号登录请求
     */
    fun loginByPassword(
        account: String,
        password: String
    ) {
        viewModelScope.launch {
            loginByPasswordRequest(account, password, this@LoginViewModel)
        }
    }

    /**
     * 手机号登录
     */
    fun loginByPhone(phoneNum: String, verifyCode: String) {
        viewModelScope.launch {
            loginByPhoneRequest(phoneNum, verifyCode, this@LoginViewModel)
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
            loginByFacebookRequest(
                phone,
                token,
                isPhone,
                this@LoginViewModel
            )
        }
    }

    /**
     * google登录请求
     */
    fun loginByGoogle(phone: Long, token: String, isPhone: Boolean) {
        // Without a connection this only shows a toast and posts no LoginResult.
        if (!NetworkUtils.isConnected()) {
            StringUtils.getString(R.string.network_error).toast()
            return
        }
        viewModelScope.launch {
            loginByGoogleRequest(
                phone,
                token,
                isPhone,
                this@LoginViewModel
            )
        }
    }

    /**
     * hua wei登录请求
     */
    fun loginByHuawei(phone: Long, token: String, isPhone: Boolean) {
        // Without a connection this only shows a toast and posts no LoginResult.
        if (!NetworkUtils.isConnected()) {
            StringUtils.getString(R.string.network_error).toast()
            return
        }
        viewModelScope.launch {
            loginByHuaweiRequest(
                phone,
                token,
                isPhone,
                this@LoginViewModel
            )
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
                    reply.data?.let { it ->
                        handleLoginSuccess(it)
                        configInvoke {
                            // Unlike the email flow, the server message is passed through and
                            // isAuditLogin is true.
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
                    // Passes true so the failure result is also marked as an audit login.
                    handleLoginFail(reply.code, reply.msg, true)
                }
            }
        }
    }

    /**
     * The auth key, token and user info are saved before onAccountLogin, because the user id it
     * receives is read back from UserInfoUtils right after saveInfo.
     */
    private fun handleLoginSuccess(it: LoginReply) {
        UserInfoUtils.getInstance().saveAuthKey(it.authKey)
        UserInfoUtils.getInstance().saveUserToken(it.token)
        UserInfoUtils.getInstance().saveInfo(it.user)
        AppLifeCycleManager.onAccountLogin(
            UserInfoUtils.getInstance().userId
        )
        // The register flag is cached per user id, so a later login overwrites the entry for the
        // same id.
        UserLoginCache.isRegisterCache().put(it.user.id, it.register)
        UserInfoUtils.getInstance().loginSuccess()
        GlobalConfig.getInstance().initConfig()
    }

    /**
     * Runs the callback at once, and does nothing when it is null.
     */
    private fun configInvoke(successCallback: (() -> Unit)?) {
        successCallback?.invoke()
    }

    private fun handleLoginFail(code: Int, msg: String, isAuditLogin: Boolean = false) {
        //错误码5000时不回调结果
        if (code == 5000) {
            return
        }
        var _msg = msg
        // Negative codes replace the server message with the generic network error text.
        if (code < 0) {
            _msg = StringUtils.getString(R.string.network_error)
        }
        // Every failure is posted to both LiveData, so the login and reset-password screens each
        // see it.
        loginResult.value = LoginResult(false, _msg, null, code, isAuditLogin)
        restPasswordResult.value = LoginResult(false, _msg, null, code, isAuditLogin)

    }
}
