/*
 * Collects the integer codes for login methods and account actions under an annotation kept only
 * in source. Marking a parameter, field, function, class or property with it documents that it
 * takes one of these codes, but nothing checks this at runtime.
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
annotation class LoginType {
    companion object {
        const val BY_PHONE_CODE = 0 //手机短信登录(0）

        const val BY_YD = 1 //一键登录 (1）

        const val BY_WX = 2 //微信登录（2）

        const val BY_QQ = 3 //qq登录(3)

        const val BY_APPLE = 4 //apple登录(4)

        const val BY_PASSWORD = 5 //密码登录(5)

        const val BY_RESET_PASSWORD = 6 //重置密码(6)

        /**
         * The codes from 7 to 9 cover third-party sign-ins and have no inline notes. Together with
         * the others they fill 0 to 11 without gaps.
         */
        const val BY_FACEBOOK = 7

        const val BY_GOOGLE = 8

        const val BY_HUAWEI = 9

        const val BY_EMAIL_REGISTER = 10 //邮箱注册

        const val BY_EMAIL_PWD = 11 //邮箱密码登录


        /**
         * CHECK_ACCOUNT stands apart at 99, outside the 0 to 11 run of login methods.
         */
        const val CHECK_ACCOUNT = 99

    }
}
