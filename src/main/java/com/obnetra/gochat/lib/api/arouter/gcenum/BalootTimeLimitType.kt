/*
 * Defines a source-retained integer annotation that limits an Int parameter, field or property to
 * one of three time limit values, checked by lint at build time rather than at runtime.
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
    BalootTimeLimitType.btlt_8_sec,
    BalootTimeLimitType.btlt_10_sec,
    BalootTimeLimitType.btlt_15_sec,
)
annotation class BalootTimeLimitType {
    companion object {

        /**
         * Each value equals the number in its constant's name.
         */
        const val btlt_8_sec = 8

        const val btlt_10_sec = 10

        const val btlt_15_sec = 15
    }
}
