/*
 * Describes one withdrawal order read from JSON; price stays a String, every field has a default,
 * and Serializable allows Java object serialization.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WithdrawalsDetail(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("orderNo") val orderNo: String = "",
    @SerializedName("price") val price: String = "",
    @SerializedName("finished") val finished: Long = 0
) : Serializable
