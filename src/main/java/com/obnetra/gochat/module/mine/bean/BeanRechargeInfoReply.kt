/*
 * Gson-decoded recharge info: coin balances, optional product and offer lists, and a merchantEntry
 * flag that defaults to false.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanRechargeInfoReply(

        @Deprecated("废弃")
        @SerializedName("coin")
        val coin: Long,
        @SerializedName("products")
        var products: MutableList<BeanCoinProduct>? = null,
        @SerializedName("coinBl")
        val coinBl: Long,
        @SerializedName("fakeCoinBl")
        val fakeCoinBl: Long,
        @SerializedName("offerFlag")
        val offerFlag: List<BeanOfferFlag>?=null,
        @SerializedName("merchantEntry")
        val merchantEntry : Boolean = false
)
