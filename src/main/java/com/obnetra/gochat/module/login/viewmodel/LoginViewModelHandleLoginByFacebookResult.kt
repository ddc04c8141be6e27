/*
 * Applies a Facebook login result to LoginViewModel state: handleLoginSuccess gets the data first,
 * then the configInvoke block saves the Facebook login type and posts loginResult. Unlike the
 * email paths, the server's msg is passed on as the message.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.api.arouter.gcenum.AccountLoginType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult

internal suspend fun LoginViewModel.handleLoginByFacebookResult(result: BeanResult<LoginReply>){
    if (result.ok) {
        result.data?.apply {

            handleLoginSuccess(this)
            configInvoke {
                UserInfoUtils.getInstance().saveAccountLoginType(AccountLoginType.TYPE_FACEBOOK)
                loginResult.value =
                    LoginResult(isSuccess = true, message = result.msg, code = result.code, data = LoginReply(authKey, user, register))
            }
        }
    } else {
        handleLoginFail(result.code, result.msg)
    }
}
