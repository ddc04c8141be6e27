/*
 * Forwards phone, token and isPhone to LoginSocketApi.loginByFaceBook in the same order and
 * returns its BeanResult unchanged, with no handling of its own.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.login.http.LoginSocketApi

internal suspend fun loginByFacebookRequest(
    phone: Long,
    token:String,
    isPhone:Boolean
): BeanResult<LoginReply> {
    return LoginSocketApi.loginByFaceBook(phone, token,isPhone)
}
