/*
 * Review states as Int: 1 under review, 3 rejected, 11 accepted. The numbers do not follow list
 * order and 2 is unused, so compare against the constants rather than ranges.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

// 审核状态（1：审核中，3：已拒绝）, 11接收


@IntDef(
    AuditType.at_auditing,
    AuditType.at_reject,
    AuditType.at_accept,
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AuditType {
    companion object {
        const val at_auditing = 1
        const val at_accept = 11
        const val at_reject = 3
    }
}
