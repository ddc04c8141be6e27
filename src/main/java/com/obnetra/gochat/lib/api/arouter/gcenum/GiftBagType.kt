/*
 * Names the gift bag codes and marks the places that hold one. Its TYPE target also lets it mark a
 * type use, as in @GiftBagType Int.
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
    AnnotationTarget.TYPE,
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class GiftBagType {
    companion object {
        const val gbt_none = 0
        const val gbt_common = 1
        const val gnt_noble = 2
        const val gnt_single = 3
        const val gnt_group = 4
        /**
         * The codes jump from 4 to 13, so 5 through 12 have no name.
         */
        const val gnt_singleNoble = 13
        const val gnt_groupNoble = 14
        const val gnt_self = 15
    }
}
