/*
 * Holds a user's wallet balances as read from JSON. Some amounts come as Long counts and others as
 * String values, so callers must parse the String ones themselves. coin2 is marked deprecated.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanWallet(
    @SerializedName("alipay")
    val alipay: String,
    @SerializedName("coin")
    val coin: Long,
    @SerializedName("coin2")
    @Deprecated("废弃")
    val coin2: Long,
    @SerializedName("newPoint")
    val newPoint: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("newWithdrawAmount")
    val newWithdrawAmount: String,
    @SerializedName("inviteReward")
    val inviteReward: String,
    @SerializedName("fakeCoin")
    val fakeCoin: Long,
    @SerializedName("pending")
    val pending: String,
    @SerializedName("crystal")
    val crystal: Long,
)
