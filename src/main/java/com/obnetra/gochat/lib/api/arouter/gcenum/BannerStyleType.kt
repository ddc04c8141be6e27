/*
 * Lists banner style codes as Int constants tied to an IntDef annotation; source retention means
 * the check exists only at build time and any Int still compiles and runs.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    BannerStyleType.bs_none,
    BannerStyleType.bs_normal,
    BannerStyleType.bs_cp,
    BannerStyleType.bs_weekRecharge,
    BannerStyleType.bs_monthRecharge,
    BannerStyleType.bs_shipping,
    BannerStyleType.bs_custom,
)
annotation class BannerStyleType {
    companion object {

        const val bs_none=0

        const val bs_normal=1

        /**
         * Special styles start at 1001, leaving 2 to 1000 unused; a new code must also join the
         * IntDef list above for lint to accept it.
         */
        const val bs_cp = 1001
        const val bs_weekRecharge=1002

        const val bs_monthRecharge=1003

        const val bs_shipping =1004
        // 自定义
        const val bs_custom=1005
    }
}
