/*
 * One tip text fragment parsed by Gson, with every field optional.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * targetId is read from key id or, alternately, targetId; linkType stays 0 when absent.
 */
@Keep
data class TipUnit(
    @SerializedName("c") val color: String? = null,
    @SerializedName("lt") val linkType: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName(value = "id", alternate = ["targetId"]) val targetId: Long? = null,
    @SerializedName("url") val url: String? = null
)
