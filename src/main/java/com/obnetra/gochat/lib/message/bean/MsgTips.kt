/*
 * Gson-parsed tip message: a type code, optional rows of TipUnit pieces, and an optional payload
 * string.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MsgTips(
    @SerializedName("type") val type: Int,
    @SerializedName("tipsArray") val tipsArray: List<List<TipUnit>>? = null,
    @SerializedName("payload") val payload: String? = null
)
