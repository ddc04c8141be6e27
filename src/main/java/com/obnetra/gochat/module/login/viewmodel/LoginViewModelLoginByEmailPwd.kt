/*
 * Runs loginByEmailPwdRequest inside httpFlow and passes the BeanResult it yields to
 * handleLoginByEmailPwdResult through next.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal suspend fun LoginViewModel.loginByEmailPwdFlow(email: String, password: String) {
    httpFlow {
        loginByEmailPwdRequest(email, password)
    }.next {
        handleLoginByEmailPwdResult(it)
    }
}
