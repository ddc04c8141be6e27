/*
 * Marks Int parameters, fields, properties and function returns whose value must be one of the six
 * companion constants 0 to 5. Android lint enforces the list, and the annotation is discarded
 * after compiling.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [
        HousingType.hsi_none,
        HousingType.hsi_selfMine,
        HousingType.hsi_selfRent,
        HousingType.hsi_coRent,
        HousingType.hsi_dormitory,
        HousingType.hsi_withParents
    ]
)
annotation class HousingType{
    companion object{
        /**
         * Codes run consecutively from zero with no gaps.
         */
        const val hsi_none = 0
        const val hsi_selfMine = 1
        const val hsi_selfRent = 2
        const val hsi_coRent = 3
        const val hsi_dormitory = 4
        const val hsi_withParents = 5
    }

}
