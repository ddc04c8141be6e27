/*
 * Appeal progress codes in order: 0 not appealed, 1 pending, 2 failed, 3 succeeded. Only 1 means
 * the appeal is still open. Both 2 and 3 are outcomes, so any test for "decided" has to accept
 * either one.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

//申诉0:未申诉 1:申诉中 2:申诉失败 3:申诉成功
@IntDef(
    AppealStatusType.AppealStatus_none,
    AppealStatusType.AppealStatus_ing,
    AppealStatusType.AppealStatus_fail,
    AppealStatusType.AppealStatus_success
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
annotation class AppealStatusType {
    companion object {
        const val AppealStatus_none = 0
        const val AppealStatus_ing = 1
        const val AppealStatus_fail = 2
        const val AppealStatus_success = 3

    }
}
