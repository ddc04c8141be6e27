/*
 * Names the group chat rank codes, 0 for none, 1 for wealth and 2 for charm, and marks the Int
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
/**
 * Kept only in source, not at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class GroupChatRankType {
    companion object {
        const val frt_none = 0
        const val frt_wealth = 1
        const val frt_charm = 2
    }
}
