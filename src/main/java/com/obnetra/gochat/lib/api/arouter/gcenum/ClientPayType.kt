/*
 * Names payment channel codes and classifies them with small predicates for native store billing,
 * the Checkout group, web payment and the top pay group. Each helper takes a raw Int and compares
 * it against these constants, so an unknown code falls into whatever that predicate's default
 * gives.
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
    ClientPayType.GOOGLE,
    ClientPayType.HUAWEI,
    ClientPayType.CHECKOUT,
    ClientPayType.CKO_MADA,
    ClientPayType.CKO_AMEX,
    ClientPayType.CKO_HPP,
    ClientPayType.SHIPPING,
    ClientPayType.TOP_PAY,
    ClientPayType.TOP_PAY_PAYBY,
    ClientPayType.STC_PAY
)
annotation class ClientPayType {
    companion object {
        const val NONE = 0
        const val GOOGLE = 1
        const val HUAWEI = 5
        const val CHECKOUT = 4// checkout 支付
        const val CKO_MADA = 7//接入ckoMada，国内web接入
        const val CKO_AMEX = 6//接入ckoAmex， 国外web接入
        const val CKO_HPP = 8//接入ckoHpp， 国内web接入
        const val SHIPPING = 11
        const val TOP_PAY = 12
        const val TOP_PAY_PAYBY = 13
        //stc pay
        const val STC_PAY = 17

        /**
         * True for 4, 6, 7 and 8, the four Checkout channel codes.
         */
        fun isCKO (type: Int):Boolean{
            return type== CHECKOUT || type== CKO_AMEX || type== CKO_MADA|| type== CKO_HPP
        }
        /**
         * Built as the complement of isNativePay with SHIPPING also excluded, so any other Int
         * counts as web, such as 12 or 0.
         */
        fun isWebPay(type: Int):Boolean{
            return !isNativePay(type) && type!= SHIPPING
        }
        fun isNativePay(type: Int):Boolean{
            return type== GOOGLE || type== HUAWEI
        }


        fun isStcPay(type: Int):Boolean {
            return type == STC_PAY
        }


        /**
         * STC_PAY 17 is counted here too, so 17 makes both isStcPay and isTopPay true.
         */
        fun isTopPay(type: Int):Boolean {
            return type == TOP_PAY || type == TOP_PAY_PAYBY || type == STC_PAY
        }


    }
}
