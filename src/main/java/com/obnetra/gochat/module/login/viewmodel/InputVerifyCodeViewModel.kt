/*
 * Requests and checks SMS verification codes for a phone number, and posts each outcome to
 * LiveData for the UI to observe. Each method launches a coroutine in viewModelScope and wraps a
 * LoginSocketApi call in httpFlow. In next, it maps the response into a small result class. A
 * failure with a negative code gets a local network-error message in place of the server's text.
 */
package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.common.R as CR
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.http.LoginSocketApi
import com.obnetra.gochat.module.login.http.SmsCodeType
import com.obnetra.gochat.module.login.ui.InputVerifyCodeFragment
import kotlinx.coroutines.launch

class InputVerifyCodeViewModel : BaseViewModel() {

    val getVerifyCodeResult = MutableLiveData<GetVerifyCodeResult?>()
    val checkVerifyCodeResult = MutableLiveData<CheckVerifyCodeResult?>()



    /**
     * 获取验证码
     */
    fun getVerifyCode(phoneNum: String, captchaId: String, validate: String, userType: Int) {
        viewModelScope.launch {
            httpFlow {
                val any = JsonObject()
                any.addProperty("captchaId", captchaId)
                any.addProperty("validate", validate)
                // userType picks the SMS purpose: USE_TYPE_LOGIN maps to codeLoginOrRegister, and
                // every other value maps to codeSetOrResetPwd. phoneNum must parse as a Long, or
                // toLong throws.
                LoginSocketApi.getVerifyCode(phoneNum.toLong(), any, if (userType == InputVerifyCodeFragment.USE_TYPE_LOGIN) SmsCodeType.codeLoginOrRegister else SmsCodeType.codeSetOrResetPwd)
            }.next {
                if (it.ok) {
                    getVerifyCodeResult.value = GetVerifyCodeResult(true, "")
                } else {
                    // A negative code is treated as a network failure, so the message shown is the
                    // shared network_error string instead of whatever msg held.
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(CR.string.network_error)
                    }
                    getVerifyCodeResult.value = GetVerifyCodeResult(false, it.msg)
                }
            }
        }
    }

    /**
     * 检查验证码
     */
    fun checkVerifyCode(phoneNum: String, verifyCode: String) {
        viewModelScope.launch {
            httpFlow {
                val any = LoginSocketApi.checkVerifyCode(phoneNum.toLong(), verifyCode)
                any
            }.next { result ->
                if (result.ok) {
                    // When the response is ok but data is null, nothing is posted, and observers
                    // keep their previous value.
                    result.data?.let {
                        if (it.pass) {
                            // The checked code is returned with the result, so the observer can
                            // pass on the exact code that was accepted.
                            checkVerifyCodeResult.value = CheckVerifyCodeResult(true, result.msg, verifyCode)
                        } else {
                            checkVerifyCodeResult.value = CheckVerifyCodeResult(
                                false,
                                StringUtils.getString(R.string.login_verify_code_error),
                                verifyCode
                            )
                        }
                    }
                } else {
                    if (result.code < 0) {
                        result.msg = StringUtils.getString(CR.string.network_error)
                    }
                    checkVerifyCodeResult.value = CheckVerifyCodeResult(false, result.msg, verifyCode)
                }
            }
        }
    }

    data class GetVerifyCodeResult(
        val success: Boolean,
        val msg: String
    )

    /**
     * success is false both when the server rejects the code and when the request itself fails.
     */
    data class CheckVerifyCodeResult(
        val success: Boolean,
        val msg: String,
        val verifyCode: String
    )
}
