/*
 * Source-only annotation that groups the int constants used for DownOptions.type. Voice and video
 * turn on failure tracking in DownClient, and other does not.
 */
package com.obnetra.gochat.lib.down

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class DownType {
    companion object {
        const val other = 0
        const val video = 1
        const val voice = 2
    }
}
