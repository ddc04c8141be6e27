/*
 * Gson fills these fields from a game-status reply; each @SerializedName fixes the JSON key, so
 * renaming a property keeps parsing intact.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class CheckGameStatusReply (
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("balanceEnough")
    val balanceEnough: Boolean,
    @SerializedName("full")
    val full: Boolean,
    @SerializedName("status")
    val status: Int,
    @SerializedName("inRoom")
    val inRoom: Boolean,
    @SerializedName("url")
    val url: String

)
