/*
 * Sends the email and password to LoginSocketApi.loginByEmailPwd and returns its BeanResult
 * unchanged, without checking either input.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.login.http.LoginSocketApi

internal suspend fun loginByEmailPwdRequest(
    email: String,
    password: String
): BeanResult<LoginReply> {
    return LoginSocketApi.loginByEmailPwd(email, password)
}
