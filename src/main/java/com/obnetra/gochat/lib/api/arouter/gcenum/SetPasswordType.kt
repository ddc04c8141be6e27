/*
 * Supplies Int codes for the password-setting method: 0 for none, 1 for spt_byPwd and 2 for
 * spt_byEmailCode. Lint enforces them on annotated parameters and properties.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

/**
 * 设置密码枚举
 */
@IntDef(value = [SetPasswordType.spt_none, SetPasswordType.spt_byPwd, SetPasswordType.spt_byEmailCode])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class SetPasswordType {
    companion object {
        const val spt_none = 0
        const val spt_byPwd = 1
        const val spt_byEmailCode = 2
    }
}
