/*
 * Carries a guild's id, name and its static and trends logo strings, each mapped from JSON by
 * Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuildLogoInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("guildName")
    val guildName: String,
    @SerializedName("staticLogo")
    val staticLogo: String,
    @SerializedName("trendsLogo")
    val trendsLogo: String
) : Serializable
