/*
 * Lists coin product channel codes and a helper for the Checkout group; codes 0 to 8 match
 * ClientPayType, but SHIPPING here is 10006 rather than 11.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    CoinProductType.NONE,
    CoinProductType.GOOGLE,
    CoinProductType.HUAWEI,
    CoinProductType.CHECKOUT,
    CoinProductType.CKO_MADA,
    CoinProductType.CKO_AMEX,
    CoinProductType.CKO_HPP,
    CoinProductType.SHIPPING
)
annotation class CoinProductType {
    companion object {
        const val NONE = 0
        const val GOOGLE = 1
        const val HUAWEI = 5
        const val CHECKOUT = 4// checkout 支付
        const val CKO_MADA = 7//接入ckoMada，国内web接入
        const val CKO_AMEX =  6//接入ckoAmex， 国外web接入
        const val CKO_HPP = 8//接入ckoHpp， 国内web接入
        /**
         * Comparing a value from one set against the other set's SHIPPING never matches.
         */
        const val SHIPPING = 10006
        /**
         * True for 4, 6, 7 and 8, the same four codes ClientPayType.isCKO accepts.
         */
        fun isCKO (type: Int):Boolean{
            return type== CHECKOUT || type== CKO_AMEX || type== CKO_MADA|| type== CKO_HPP
        }
    }
}
