/*
 * Records which screen opened country selection, as Int codes 0 to 2 under a source-retained
 * IntDef usable on parameters, fields, functions, classes and properties.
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
    CountrySelectFromType.csf_improve_user_info,
    CountrySelectFromType.csf_explore,
    CountrySelectFromType.csf_edit_user_info
)
annotation class CountrySelectFromType {
    companion object {
        /**
         * Starts at 0 with no none entry, so a zero value means this first case.
         */
        const val csf_improve_user_info = 0
        const val csf_explore = 1
        const val csf_edit_user_info = 2
    }
}
