/*
 * Integer codes for the purpose of an emailed code, with a source-only IntDef so lint flags
 * annotated Ints other than these five.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * The leading commas keep each entry on its own line, and the order here has no effect on the
 * check.
 */
@IntDef(EmailCodeType.ect_none
        , EmailCodeType.ect_register
        , EmailCodeType.ect_restPwd
        , EmailCodeType.ect_bindEmail
        , EmailCodeType.ect_unbindEmail)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class EmailCodeType{
    companion object {
        const val ect_none = 0//未初始化,无法使用
        const val ect_register = 1//注册
        const val ect_restPwd = 2//重置密码
        const val ect_bindEmail = 3//绑定邮箱
        const val ect_unbindEmail = 4//解绑邮箱
    }
}
