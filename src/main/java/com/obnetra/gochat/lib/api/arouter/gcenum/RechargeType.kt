/*
 * Restricts Int recharge-channel arguments to four allowed codes through a source-retained IntDef,
 * so the check happens only in lint and the annotation is gone at runtime.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    value = [RechargeType.NONE,
        RechargeType.IAP,
        RechargeType.RHM_GOOGLE,
        RechargeType.HUAWEI])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@MustBeDocumented
annotation class RechargeType {
    companion object {
        const val NONE = 0
        const val IAP = 2
        const val RHM_GOOGLE = 4
        const val HUAWEI = 5
    }
}
