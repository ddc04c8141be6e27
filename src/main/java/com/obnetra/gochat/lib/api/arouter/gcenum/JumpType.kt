/*
 * Defines six Int codes, 0 to 5, as companion constants and limits JumpType-annotated values to
 * them through lint's IntDef check, which runs at build time only.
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
        JumpType.jt_none,
        JumpType.jt_original,
        JumpType.jt_h5,
        JumpType.jt_custom,
        JumpType.jt_protocol,
        JumpType.jt_game_h5
    ]
)
annotation class JumpType{
    companion object{
        /**
         * jt_none, at zero, is the lowest code, and values above 5 fall outside the list.
         */
        const val jt_none = 0
        const val jt_original = 1
        const val jt_h5 = 2
        const val jt_custom = 3
        const val jt_protocol = 4
        const val jt_game_h5 = 5
    }
}
