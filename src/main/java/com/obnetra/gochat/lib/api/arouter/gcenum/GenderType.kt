/*
 * Names the gender codes and marks the Int places that hold one.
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
annotation class GenderType {
    companion object {
        const val UNKNOWN = 0
        const val MALE = 1
        /**
         * Female is 11, not 2, so a check written as value == 2 never matches it.
         */
        const val FEMALE = 11
    }
}
