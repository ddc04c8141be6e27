/*
 * Defines user codes 0, 1 and 30, with the same names and values as UserType. ut_member jumps to
 * 30, so code must not assume the values are consecutive.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    UserCmType.ut_none,
    UserCmType.ut_normal,
    UserCmType.ut_member
)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class UserCmType {
    companion object {

        const val ut_none = 0

        const val ut_normal = 1

        const val ut_member = 30

    }
}
