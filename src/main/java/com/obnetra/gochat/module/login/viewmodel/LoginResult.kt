package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply

/**
 * Builds the view model's [LoginViewModel.LoginResult] from the field names the result handlers use.
 */
internal fun LoginResult(isSuccess: Boolean, message: String, code: Int, data: LoginReply?) =
    LoginViewModel.LoginResult(isSuccess, message, data, code)
