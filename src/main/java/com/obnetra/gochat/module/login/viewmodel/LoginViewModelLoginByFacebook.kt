/*
 * Runs loginByFacebookRequest inside httpFlow, passing phone, token and isPhone in that order, and
 * hands the result to handleLoginByFacebookResult.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal suspend fun LoginViewModel.loginByFacebookFlow(phone :Long,token:String,isPhone:Boolean){
    httpFlow {
        loginByFacebookRequest(phone,token,isPhone)
    }.next {
        handleLoginByFacebookResult(it)
    }
}
