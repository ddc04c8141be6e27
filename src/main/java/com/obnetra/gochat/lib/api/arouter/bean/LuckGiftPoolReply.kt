/*
 * Gift pool data of image, times, total reward and url; every field has a default, so Gson keeps
 * those defaults for absent keys.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class LuckGiftPoolReply(
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("times")
    val times: Int = 0,
    @SerializedName("totalReward")
    val totalReward: Int = 0,
    @SerializedName("url")
    val url: String? = null
)
