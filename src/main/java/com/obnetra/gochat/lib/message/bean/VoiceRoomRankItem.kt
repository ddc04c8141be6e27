package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.api.arouter.bean.GuildLogoInfo
import com.obnetra.gochat.lib.api.arouter.bean.NewUserMedalInfo

/**
 * One user of a room's contribution ranking (the top-right three and the day/week lists).
 */
data class VoiceRoomRankItem(
    @SerializedName("userId") val userId: Long = 0L,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("coin") var coin: Long = 0L,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("age") val age: Int = 0,
    @SerializedName("charmLevel") val charmLevel: Int = 0,
    @SerializedName("wealthLevel") val wealthLevel: Int = 0,
    @SerializedName("nobleId") val nobleId: Int = 0,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("medals") val medals: MutableList<BeanUseMedal>? = null,
    @SerializedName("guildLogoInfo") val guildLogoInfo: GuildLogoInfo? = null,
    @SerializedName("newUserMedalInfo") val newUserMedalInfo: NewUserMedalInfo? = null
)
