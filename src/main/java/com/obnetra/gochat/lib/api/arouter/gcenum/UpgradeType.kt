/*
 * Defines four upgrade type codes, 0 to 3: ut_none, ut_self and two store values. Lint accepts
 * only these where this annotation is placed, and there is no runtime check.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    UpgradeType.ut_none,
    UpgradeType.ut_self,
    UpgradeType.ut_google_store,
    UpgradeType.ut_huawei_store,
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
annotation class UpgradeType {
    companion object {

        const val ut_none = 0

        const val ut_self = 1

        const val ut_google_store = 2

        const val ut_huawei_store = 3

    }

}
