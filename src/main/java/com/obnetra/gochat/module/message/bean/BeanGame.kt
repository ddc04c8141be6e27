package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A game of the chat "+" panel or the game banner: local games (type 1 dice, 2 rock-paper-scissors)
 * or an H5 game with its page.
 */
data class BeanGame(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("activityName") val activityName: String = "",
    @SerializedName("pic") val pic: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("bannerClick") var bannerClick: Boolean = false,
    @SerializedName("jumpUrl") val jumpUrl: String = "",
    @SerializedName("requiredFamilyLevel") val requiredFamilyLevel: Int = 0
) {
    /** Whether this game was opened from the chat's game banner (tracked as a banner click). */
    val isBannerClick: Boolean
        get() = bannerClick
}
