/*
 * Names the two forward codes, 1 for a voice room and 2 for a dating room, and marks the Int
 * places that hold one.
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
annotation class ForwardType {
    companion object {
        /**
         * Const values are inlined into callers when they compile.
         */
        const val ft_voice_room = 1
        const val ft_dating_room = 2
    }
}
