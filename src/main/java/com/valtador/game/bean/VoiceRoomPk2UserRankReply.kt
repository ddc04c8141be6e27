/*
 * Gson-mapped reply pairing a user's info with a rank and a value, both of which may be null.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class VoiceRoomPk2UserRankReply(
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("rank")
    val rank: Long?,
    @SerializedName("value")
    val value: Long?
)
