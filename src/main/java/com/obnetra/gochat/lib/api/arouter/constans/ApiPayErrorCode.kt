/*
 * Payment error codes from the server, kept as Int constants. The @IntDef lets lint check them
 * wherever an annotated property takes one.
 */
package com.obnetra.gochat.lib.api.arouter.constans

import androidx.annotation.IntDef

@IntDef(
    ApiPayErrorCode.LACK_OF_BALANCE_COIN,
    ApiPayErrorCode.LACK_OF_BALANCE,
    ApiPayErrorCode.UNABLE_SEND_NOBLE_GIFT
)
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ApiPayErrorCode {
    companion object {
        const val LACK_OF_BALANCE = 807
        const val UNABLE_SEND_NOBLE_GIFT = 804
        const val LACK_OF_BALANCE_COIN = 803
    }
}
