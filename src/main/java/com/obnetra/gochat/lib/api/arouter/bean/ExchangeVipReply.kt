/*
 * Gson maps the JSON keys "vip" and "day" onto these two integer fields.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class ExchangeVipReply(
    @SerializedName("vip")
    val vip: Int,
    @SerializedName("day")
    val day: Int
)
