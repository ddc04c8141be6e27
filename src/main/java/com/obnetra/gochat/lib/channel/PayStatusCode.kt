/*
 * Defines the integer codes used to report payment outcomes and the states reached while launching
 * a payment. @IntDef limits annotated values to these seven constants for lint checks, and SOURCE
 * retention means the annotation exists only at compile time.
 */
package com.obnetra.gochat.lib.channel

import androidx.annotation.IntDef

/**
 * 说明：支付和调用支付时的状态
 */
@IntDef(PayStatusCode.SUCCESS, PayStatusCode.NO_PAY_RESULT, PayStatusCode.PENDING,
    PayStatusCode.FAILED, PayStatusCode.TIMEOUT, PayStatusCode.CANCEL, PayStatusCode.OTHER)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE
)
annotation class PayStatusCode {

    companion object {
        /** 通知支付成功  */
        const val SUCCESS = 1
        /** 通知无支付结果  */
        const val NO_PAY_RESULT = 2
        /** 通知支付处理中  */
        const val PENDING = 3
        /** 通知支付失败  */
        const val FAILED = 4
        /** 通知支付结果未知，此种情况多由于网络超时导致  */
        const val TIMEOUT = 5
        /** 去下单、调起支付等过程中用户取消操作  */
        const val CANCEL = 6
        /** 其他原因, 比如错误的支付方式  */
        const val OTHER = 7
    }
}
