/*
 * Runs the phone login request through httpFlow, then hands its result to handleLoginByPhoneResult
 * through next.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

suspend fun LoginViewModel.loginByPhoneFlow(phone: String, verifyCode: String) {
    val result = httpFlow { loginByPhoneRequest(phone, verifyCode) }
    next(result) {
        handleLoginByPhoneResult(it)
    }
}
