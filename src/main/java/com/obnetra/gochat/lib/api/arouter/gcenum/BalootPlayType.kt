/*
 * Baloot bid kinds as String constants. @StringDef makes lint accept only these three exact
 * strings where the annotation is applied.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.StringDef

@StringDef(
    BalootPlayType.bpt_hokum,
    BalootPlayType.bpt_sun,
    BalootPlayType.bpt_ashkal
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BalootPlayType {
    companion object {
        /**
         * Matching is exact and case-sensitive, so "hokum" would not equal this value.
         */
        const val bpt_hokum = "Hokum"
        const val bpt_sun = "Sun"
        const val bpt_ashkal = "Ashkal"
    }
}
