/*
 * Sends the phone number, parsed to a Long, and the verification code to the login socket API.
 */
package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.login.http.LoginSocketApi

suspend fun LoginViewModel.loginByPhoneRequest(
    phoneNum: String, verifyCode: String
): BeanResult<LoginReply> {
    // toLong throws NumberFormatException when the phone string has spaces, dashes or exceeds Long
    // range.
    return LoginSocketApi.loginByPhone(phoneNum.toLong(), verifyCode)
}
