/*
 * Holds a shared numeric upper limit for gift customer-service values.
 */
package com.obnetra.gochat.lib.base.cons

object HlahCons {

    /**
     * 礼物客服最大礼物值
     */
    const val GIFT_CUSTOMER_MAX_NUMBER = 5000

}
