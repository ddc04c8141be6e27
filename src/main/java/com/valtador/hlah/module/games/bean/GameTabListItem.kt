/*
 * Gson model of one games-tab entry with an optional voice game, user and game table.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameTable
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame

data class GameTabListItem(
    @SerializedName("game")
    val game: VoiceGame? = null,
    @SerializedName("user")
    val user: BeanUserInfo? = null,
    @SerializedName("gameTable")
    val gameTable: GameTable? = null
)
