/*
 * Names the two game status codes, 0 and 1, and marks the Int places that hold one.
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
/**
 * With source-only retention, a wrong Int still compiles and runs.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class GameStatusType {
    companion object {
        const val gst_none = 0
        const val gst_played = 1
    }
}
