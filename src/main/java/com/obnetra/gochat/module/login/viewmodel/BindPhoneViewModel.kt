/*
 * Drives phone binding: it asks the server to send an SMS verification code to a number, and binds
 * a number to the account using a code. Both methods check connectivity first. Each then runs its
 * socket API call through httpFlow in viewModelScope and passes the outcome to next. Next fills a
 * small result object into a LiveData the screen observes.
 */
package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.login.http.LoginSocketApi
import com.obnetra.gochat.module.login.http.SmsCodeType
import kotlinx.coroutines.launch

class BindPhoneViewModel : BaseViewModel() {

    val bindPhoneReply = MutableLiveData<BindPhoneReply>()
    val getVerifyCodeResult = MutableLiveData<GetVerifyCodeResult>()

    fun bindPhoneNum(phoneNum: String, verifyCode: String) {
        // When offline, the method only shows a toast and returns, so neither LiveData changes and
        // the observer gets no reply.
        if (!NetworkUtils.isConnected()) {
            toast(StringUtils.getString(R.string.network_error))
            return
        }
        viewModelScope.launch {
            val httpResult = httpFlow {
                // phoneNum must hold only digits, since toLong throws on anything else, such as a
                // leading plus sign.
                LoginSocketApi.bindPhoneByNum(phoneNum.toLong(), verifyCode)
            }
            next(httpResult) {
                if (it.ok) {
                    // Only when the server returns data and a cached user exists is the new phone
                    // copied into the cached info and saved, keeping the local profile in step
                    // with the account.
                    it.data?.let { bindResult ->
                        val info = UserInfoUtils.getInstance().userInfo
                        if (info != null) {
                            info.phone = bindResult.phone
                            UserInfoUtils.getInstance().saveInfo(info)
                        }
                    }
                    bindPhoneReply.value = BindPhoneReply(true, it.msg)
                } else {
                    // A negative code is treated as a transport failure, so its message is
                    // replaced with the localized network error before it reaches the screen.
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }
                    bindPhoneReply.value = BindPhoneReply(false, it.msg)
                }
            }
        }
    }

    fun getVerifyCode(phoneNum: String, captchaId: String, validate: String) {
        if (!NetworkUtils.isConnected()) {
            toast(StringUtils.getString(R.string.network_error))
            return
        }
        viewModelScope.launch {
            val httpResult = httpFlow {
                // The captcha id and validation token go to the server as one JSON object,
                // alongside the number and the change-or-bind SMS type.
                val jsonObject = JsonObject()
                jsonObject.addProperty("captchaId", captchaId)
                jsonObject.addProperty("validate", validate)
                LoginSocketApi.getVerifyCode(phoneNum.toLong(),jsonObject,SmsCodeType.codeChangeOrBindCellPhone)
            }
            next(httpResult) {
                if (it.ok) {
                    // Success carries an empty message; only failures pass server text on.
                    getVerifyCodeResult.value = GetVerifyCodeResult(true, "")
                } else {
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }
                    getVerifyCodeResult.value = GetVerifyCodeResult(false, it.msg)
                }
            }
        }
    }

    data class BindPhoneReply(val isSuccess: Boolean, val msg: String)

    data class GetVerifyCodeResult(val success: Boolean, val msg: String)


}
