/*
 * Gives names to the Int codes 1 to 3 and serves as a marker annotation for parameters, fields,
 * functions, classes and properties that carry one.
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
 * Dropped after compilation, so nothing checks the values at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class FindIndexTopType {
    companion object {
        const val fit_voice_match = 1
        const val fit_video_match = 2
        const val fit_rank = 3
    }
}
