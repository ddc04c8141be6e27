/*
 * Integer mute states with a RUNTIME-retained marker annotation; only 0 (no action) and 2
 * (MUTE_GROUP_MEMBER_AND_MANAGER) are defined, and 1 has no name.
 */
package com.obnetra.im.sdk.cons.group

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

@Retention(RUNTIME)
@Target(FUNCTION, VALUE_PARAMETER, FIELD)
@MustBeDocumented
annotation class MOMuteState {

    companion object {
        const val NO_MUTE = 0 //无操作
        const val MUTE_GROUP_MEMBER_AND_MANAGER = 2 //禁言
    }
}
