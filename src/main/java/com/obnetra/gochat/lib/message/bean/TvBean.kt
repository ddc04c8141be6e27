/*
 * Gson-parsed page of TvItem entries plus hasNext and nextPos values.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TvBean(
    @SerializedName("msg") val msg: ArrayList<TvItem>,
    @SerializedName("hasNext") val hasNext: Boolean,
    @SerializedName("nextPos") val nextPos: Long
)
