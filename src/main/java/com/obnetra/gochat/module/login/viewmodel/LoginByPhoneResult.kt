/*
 * On success, runs shared success handling, records a phone login and publishes a successful
 * LoginResult; on failure, passes code and message to handleLoginFail.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.api.arouter.gcenum.AccountLoginType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult

suspend fun LoginViewModel.handleLoginByPhoneResult(result: BeanResult<LoginReply>) {
    if (result.ok) {
        // An ok result with null data reaches neither the success nor the failure path.
        result.data?.let {
            handleLoginSuccess(it)
            configInvoke {
                // 1 marks a phone-number login
                UserInfoUtils.getInstance().saveAccountLoginType(AccountLoginType.TYPE_PHONE)
                loginResult.value = LoginViewModel.LoginResult(
                    true, "", LoginReply(it.authKey, it.user, it.register), result.code
                )
            }
        }
    } else {
        handleLoginFail(result.code, result.msg)
    }
}
