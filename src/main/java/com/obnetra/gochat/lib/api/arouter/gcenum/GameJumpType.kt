/*
 * Names the jump codes from 0, meaning no jump, through 3, and marks the Int places that hold one.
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
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class GameJumpType {
    companion object {
        /**
         * A zero-initialised Int reads as jump_none.
         */
        const val jump_none = 0
        const val jump_h5 = 1
        const val jump_native = 2
        const val jump_bs_game = 3
    }
}
