/*
 * Defines car ownership codes as an IntDef-checked Int set with two distinct none values,
 * car_noneT at 0 and car_none at 4.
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
    CarType.car_noneT,
    CarType.car_purchasedLuxury,
    CarType.car_purchasedMiddle,
    CarType.car_purchasedEconomical,
    CarType.car_none
)
annotation class CarType {
    companion object {
        const val car_noneT = 0
        /**
         * The three purchased grades occupy 1 to 3, between the two none codes.
         */
        const val car_purchasedLuxury = 1
        const val car_purchasedMiddle = 2
        const val car_purchasedEconomical = 3
        const val car_none = 4
    }
}
