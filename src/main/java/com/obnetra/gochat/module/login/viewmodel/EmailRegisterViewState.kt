package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class EmailRegisterViewState : BaseViewState() {

    /**
     * 邮箱验证码已发送
     */
    object GetVerifyCodeSuccess : EmailRegisterViewState()

    /**
     * 忘记密码：新密码已设置
     */
    object ForgetEmailPwdSuccess : EmailRegisterViewState()

    /**
     * msg is the server's message, or the network error text for negative codes.
     */
    class Error(val msg: String) : EmailRegisterViewState()
}
