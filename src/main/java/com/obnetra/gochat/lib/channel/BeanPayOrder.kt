/*
 * Holds one purchase order: its token, order number, recharge scene and pay type.
 */
package com.obnetra.gochat.lib.channel

data class BeanPayOrder(
    var token: String = "",
    val orderNo: String,//订单号
    val payScene: String,// 充值场景
    val payType: Int// 支付类型
)
