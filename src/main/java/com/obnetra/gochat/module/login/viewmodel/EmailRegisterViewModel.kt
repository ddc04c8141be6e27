/*
 * Runs each request in viewModelScope through httpFlow. In its next block, it turns the reply into
 * one EmailRegisterViewState on state: a success object when ok is true, otherwise an Error from
 * postError. The two requests are independent and may run in any order.
 */
package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R as CR
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.login.http.LoginSocketApi
import kotlinx.coroutines.launch

/**
 * Email verification codes for registering (codeType 1) and resetting the password (codeType 2),
 * and the password reset itself. Results arrive on [state].
 */
class EmailRegisterViewModel : BaseViewModel() {

    /**
     * Holds only the latest outcome; an observer that subscribes late sees just the last state
     * set.
     */
    val state = MutableLiveData<EmailRegisterViewState>()

    /**
     * 获取邮箱验证码
     */
    fun getVerifyCode(email: String, codeType: Int) {
        viewModelScope.launch {
            httpFlow {
                LoginSocketApi.getEmailCode(codeType, email)
            }.next {
                if (it.ok) {
                    state.value = EmailRegisterViewState.GetVerifyCodeSuccess
                } else {
                    postError(it)
                }
            }
        }
    }

    /**
     * 忘记密码：用邮箱验证码设置新密码
     */
    fun forgetEmailPwd(email: String, code: String, pwd: String, type: Int) {
        viewModelScope.launch {
            httpFlow {
                LoginSocketApi.forPassword(email, code, pwd, type)
            }.next {
                if (it.ok) {
                    state.value = EmailRegisterViewState.ForgetEmailPwdSuccess
                } else {
                    postError(it)
                }
            }
        }
    }

    private fun postError(result: BeanResult<*>) {
        // A negative code counts as a network failure and shows the network_error string instead
        // of msg. E.g. code -1 shows network_error, while code 5 shows the server's msg.
        val msg = if (result.code < 0) StringUtils.getString(CR.string.network_error) else result.msg
        state.value = EmailRegisterViewState.Error(msg)
    }
}
