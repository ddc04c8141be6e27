/*
 * Gson-decoded recharge info that groups products under recharge ways instead of one flat list,
 * beside balance and merchantEntry.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanRechargeInfoV2Reply(

        @SerializedName("balance")
        val balance: Long,
        @SerializedName("ways")
        var ways: List<BeanRechargeWayItem>?=null,
        @SerializedName("merchantEntry")
        val merchantEntry : Boolean = false
)
