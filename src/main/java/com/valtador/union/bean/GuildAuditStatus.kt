/*
 * Keeps the audit status codes as Int constants on a marker annotation that tags where such a
 * status is expected.
 */
package com.valtador.union.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * 审核状态.
 *
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
/**
 * With source retention the marker is not kept in compiled classes, so only the constants 0, 1 and
 * 2 remain.
 */
annotation class GuildAuditStatus
{
    companion object
    {
        /**
         * 未审核.
         */
        const val gas_none = 0
        /**
         * 审核通过.
         */
        const val gas_pass = 1
        /**
         * 审核拒绝.
         */
        const val gas_reject = 2
    }
}
