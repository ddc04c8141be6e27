package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * The gift of a TV wall or TV banner entry.
 */
data class Gift(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("num") val num: Int = 0,
    @SerializedName("coin") val coin: Long = 0L,
    @SerializedName("pic") val pic: String = ""
)
