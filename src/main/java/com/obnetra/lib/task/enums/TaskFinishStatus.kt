/*
 * Int constants for a task's finish state, kept in a source-retained annotation that can mark
 * parameters, fields, functions, classes and properties; nothing checks the values at runtime.
 */
package com.obnetra.lib.task.enums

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
annotation class TaskFinishStatus {
    companion object {
        const val tfs_ing = 0//进行中
        const val tfs_done = 1//完成
        const val tfs_received = 2//已领取
    }
}
