/*
 * Holds the week-star extras that GiftInfo carries under its giftWeekStarInfo key; Gson reads
 * them, and they are serialized along with their parent.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftWeekStarInfo(
    @SerializedName("has")
    val has: Boolean,
    @SerializedName("image")
    val image: String = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("url")
    val url: String = ""
) : Serializable
