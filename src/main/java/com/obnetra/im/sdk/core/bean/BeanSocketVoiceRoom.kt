/*
 * Gson model pairing an integer type with a payload kept as a plain string.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class BeanSocketVoiceRoom(
    @SerializedName("type")
    val type: Int,
    @SerializedName("payload")
    var payload: String,
)
