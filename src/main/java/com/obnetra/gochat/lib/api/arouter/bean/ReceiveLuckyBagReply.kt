/*
 * Gson-parsed result of receiving a lucky bag, holding the received coin amount, a status code and
 * the sender.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class ReceiveLuckyBagReply(
    @SerializedName("receivedCoinNum")
    val receivedCoinNum: Long = 0,//红包金额
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("sender")
    val sender: BeanUserInfo
)
