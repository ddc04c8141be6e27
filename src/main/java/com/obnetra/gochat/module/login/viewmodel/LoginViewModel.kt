package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.ValidateUtils
import com.obnetra.gochat.module.login.http.LoginSocketApi
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    fun loginByPassword(account: String, password: String) {
        // The request runs in viewModelScope, so clearing the ViewModel cancels it and nothing is
        // posted afterwards.
        viewModelScope.launch {
            // Decided once from the account text; the same flag goes to the request and later
            // picks login type 1 or 2.
            val isPhone: Boolean = ValidateUtils.isMobileNum(account)
            httpFlow {
                LoginSocketApi.loginByPassword(account, password, isPhone)
            }.next {
                if (it.ok) {
                    // If the reply is ok but carries no data, neither success nor failure is
                    // reported and no result is posted.
                    it.data?.let { data ->
                        handleLoginSuccess(data)
                        // Within this block the login type is saved before the result is posted.
                        configInvoke {
                            // Login type 1: phone number, 2: other account
                            if (isPhone) UserInfoUtils.getInstance()
                                .saveAccountLoginType(mAuthCode = 1)
                            else UserInfoUtils.getInstance().saveAccountLoginType(mAuthCode = 2)
                            // Password login posts an empty message; the Google and Huawei paths
                            // pass the server message instead.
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
                            UserInfoUtils.getInstance().saveAccountLoginType(mAuthCode = 6)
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
                            UserInfoUtils.getInstance().saveAccountLoginType(mAuthCode = 7)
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

}
