/*
 * Carries follow, fans and visit counts and three coin totals, and none of them has a default.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * The recharge property is read from the JSON key rechargeCoin.
 */
data class BeanUserProfileExtra(
    @SerializedName("follow") val follow: Long,
    @SerializedName("fans") val fans: Long,
    @SerializedName("visit") val visit: Long,


    @SerializedName("costCoin") val costCoin: Long,
    @SerializedName("recvCoin") val recvCoin: Long,
    @SerializedName("rechargeCoin") val recharge: Long,

    )
