package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

/**
 * Registers by email, verification code and password; emailRegisterLoginResult receives the reply.
 */
internal suspend fun LoginViewModel.emailRegisterLogin(email: String, verifyCode: String, pwd: String) {
    httpFlow {
        emailRegisterLoginRequest(email, verifyCode, pwd)
    }.next {
        emailRegisterLoginResult(it)
    }
}
