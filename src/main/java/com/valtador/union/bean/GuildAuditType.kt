/*
 * Keeps audit type codes as Int constants on a source-retained marker annotation.
 */
package com.valtador.union.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * 审核类型.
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
annotation class GuildAuditType
{
    // Join codes are 0 and 1 and kick codes are 2 and 3. In each pair the odd value means a review
    // is pending, for example join_hav is 1 and out_hav is 3.
    companion object
    {
        /**
         * 入会有待审核.
         */
        const val join_hav = 1
        /**
         * 入会无待审核.
         */
        const val join_none = 0
        /**
         * 踢人有待审核.
         */
        const val out_hav = 3
        /**
         * 踢人无待审核.
         */
        const val out_none = 2
    }
}
