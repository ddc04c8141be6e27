/*
 * Restricts Int values marked with HouseType to the four companion constants, checked by Android
 * lint at build time. Source retention drops the annotation from compiled code, so nothing checks
 * at runtime and a value such as 4 would pass.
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
@IntDef(value = [HouseType.hs_noneT, HouseType.hs_purchased, HouseType.hs_none, HouseType.hs_plan])
annotation class HouseType{
    companion object{
        const val hs_noneT = 0  //未指定
        const val hs_purchased = 1  //已購房
        const val hs_none = 2       //未購房
        const val hs_plan = 3       //計劃購房
    }

}
