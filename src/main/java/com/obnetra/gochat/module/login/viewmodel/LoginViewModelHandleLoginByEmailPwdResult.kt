/*
 * Applies the email-and-password login result to LoginViewModel state in the same order as the
 * register path: handleLoginSuccess runs first, then the configInvoke block saves the email login
 * type and posts loginResult with an empty message.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.api.arouter.gcenum.AccountLoginType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult

internal suspend fun LoginViewModel.handleLoginByEmailPwdResult(result: BeanResult<LoginReply>) {
    if (result.ok) {
        result.data?.apply {
            handleLoginSuccess(this)
            configInvoke {
                UserInfoUtils.getInstance().saveAccountLoginType(AccountLoginType.TYPE_EMAIL)
                loginResult.value =LoginResult(isSuccess = true, message = "", code = result.code, data = LoginReply(authKey, user, register))
            }
        }
    } else {
        handleLoginFail(result.code, result.msg)
    }
}
