/*
 * Integer group states (0 default, 10 dissolved) plus a marker annotation for fields, parameters
 * and functions; SOURCE retention drops it from compiled classes.
 */
package com.obnetra.im.sdk.cons.group

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

@Retention(SOURCE)
@Target(FUNCTION, VALUE_PARAMETER, FIELD)
@MustBeDocumented
annotation class MOGroupState {
    companion object {
        const val NONE = 0 //默认
        const val DISSOLVED = 10 //解散
    }
}
