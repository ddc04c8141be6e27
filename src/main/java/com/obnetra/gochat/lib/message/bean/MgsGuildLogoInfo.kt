/*
 * Gson bean pairing a type number with a guild logo; @Keep stops shrinking from renaming it.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.GuildLogoInfo

@Keep
data class MgsGuildLogoInfo(
    @SerializedName("type") val type: Int,
    @SerializedName("guildLogoInfo") val guildLogoInfo: GuildLogoInfo)
