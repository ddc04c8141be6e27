/*
 * Defines the purpose of an SMS verification code as the ints 0 to 3, kept on a source-retained
 * annotation. The annotation marks which ints expect these values and adds no runtime check.
 */
package com.obnetra.gochat.module.login.http

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class SmsCodeType {
    /**
     * The values live in the companion, so callers refer to them through the annotation name, as
     * in SmsCodeType.codeSetOrResetPwd.
     */
    companion object {

        /**
         * 登录或注册
         */
        const val codeLoginOrRegister = 0

        /**
         * 设置或重置密码
         */
        const val codeSetOrResetPwd = 1

        /**
         * 注销账号
         */
        const val codeCancelAccount = 2

        /**
         * 更换/绑定手机号
         */
        const val codeChangeOrBindCellPhone = 3

    }
}
