/*
 * Defines user type codes 0, 1 and 30 for lint checking. A value such as 2 fails the IntDef check
 * even though it lies between the listed values.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(UserType.ut_none, UserType.ut_normal, UserType.ut_member)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class UserType {
    companion object {

        const val ut_none = 0

        const val ut_normal = 1

        const val ut_member = 30

    }
}
