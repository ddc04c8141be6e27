/*
 * Server error codes the client must handle, kept as Int constants in the companion object. The
 * @IntDef lets lint flag any annotated property holding an Int outside these seven values.
 */
package com.obnetra.gochat.lib.api.arouter.constans

import androidx.annotation.IntDef

//  APi 错误码
// 后台返回需要做做处理
@IntDef(
    ApiErrorCode.NO_COIN,
    ApiErrorCode.Black,
    ApiErrorCode.MSG_VIOLATION,
    ApiErrorCode.FEE_SETTING_LEVEL_LIMIT,
    ApiErrorCode.MSG_CUSTOMER_DIS,
    ApiErrorCode.MSG_ERROR_TIPS,
    ApiErrorCode.FAMILY_FREEZE,
)
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ApiErrorCode{
    companion object {
        /**
         * 803 is also ApiPayErrorCode.LACK_OF_BALANCE_COIN, so this one server code falls in both
         * sets.
         */
        const val NO_COIN = 803
        const val Black = 805
        const val MSG_VIOLATION = 623
        const val FEE_SETTING_LEVEL_LIMIT = 844
        const val MSG_CUSTOMER_DIS = 851
        const val MSG_ERROR_TIPS = 901
        const val FAMILY_FREEZE = 908

    }
}
