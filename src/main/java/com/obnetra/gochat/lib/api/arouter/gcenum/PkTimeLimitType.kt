/*
 * Source-retained annotation whose companion holds plain Int PK time limit constants. Marked
 * values stay plain Int, and the annotation itself is not kept in compiled output.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class PkTimeLimitType {
    companion object {
        const val ptl_none = 0
        const val ptl_5_min = 1
        const val ptl_10_min = 2
        const val ptl_30_min = 3
        const val ptl_60_min = 4
        const val ptl_hand_end = 5
        /**
         * Codes do not follow the minute counts in the names. This entry is 6, after ptl_hand_end
         * at 5, so comparing codes does not compare durations.
         */
        const val ptl_3_min = 6
    }
}
