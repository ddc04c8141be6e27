/*
 * Forwards phone, token and isPhone to LoginSocketApi.loginByGoogle and returns its BeanResult
 * unchanged; its parameters match the Facebook request one for one.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.login.http.LoginSocketApi

internal suspend fun loginByGoogleRequest(
    phone: Long,
    token: String,
    isPhone:Boolean
): BeanResult<LoginReply> {
    return LoginSocketApi.loginByGoogle(phone, token,isPhone)
}
