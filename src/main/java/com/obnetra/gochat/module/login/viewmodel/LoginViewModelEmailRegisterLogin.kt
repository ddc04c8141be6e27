/*
 * Registers and logs in with an email, a verification code and a password in one request, then
 * applies the BeanResult to LoginViewModel state. emailRegisterLoginFlow runs
 * emailRegisterLoginRequest inside httpFlow and hands the result to emailRegisterLoginResult
 * through next. On success, the reply goes to handleLoginSuccess before the configInvoke block
 * saves the email login type and posts loginResult. On failure, only handleLoginFail runs.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.api.arouter.gcenum.AccountLoginType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.login.http.LoginSocketApi

internal suspend fun LoginViewModel.emailRegisterLoginFlow(email: String, verifyCode: String, pwd: String) {
    httpFlow {
        emailRegisterLoginRequest(email, verifyCode, pwd)
    }.next {
        emailRegisterLoginResult(it)
    }
}

internal suspend fun emailRegisterLoginRequest(
    email: String,
    verifyCode: String,
    pwd: String
): BeanResult<LoginReply> {
    return LoginSocketApi.emailRegisterLogin(email, verifyCode, pwd)
}

internal fun LoginViewModel.emailRegisterLoginResult(reply: BeanResult<LoginReply>) {
    if (reply.ok) {
        // When ok is true but data is null, neither the success handling nor the failure handling
        // runs, and loginResult is not set.
        reply.data?.let {
            handleLoginSuccess(it)
            configInvoke {
                UserInfoUtils.getInstance().saveAccountLoginType(AccountLoginType.TYPE_EMAIL)
                loginResult.value =
                    LoginViewModel.LoginResult(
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
