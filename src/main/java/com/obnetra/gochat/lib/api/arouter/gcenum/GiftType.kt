/*
 * Names the gift type codes 0 to 6 and marks the places, type uses included, that hold one.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class GiftType {
    companion object {
        /**
         * Each value is a compile-time constant, so callers inline it and must recompile if it
         * changes.
         */
        const val gt_none = 0
        const val gt_normal = 1
        const val gt_bindBox = 2
        const val gt_noble = 3
        const val gt_luckyCoin = 4
        const val gt_crystal = 5
        const val gt_cp = 6
    }
}
