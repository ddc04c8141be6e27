/*
 * Defines the allowed task type codes as Int constants. IntDef with source retention lets lint
 * flag any other Int value, and nothing of it remains at runtime.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(TaskType.tt_none, TaskType.tt_normal, TaskType.tt_daily)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class TaskType {
    companion object {

        const val tt_none = 0

        const val tt_normal = 1

        const val tt_daily = 2
    }
}
