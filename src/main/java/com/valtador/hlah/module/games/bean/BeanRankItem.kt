/*
 * Gson-mapped ranking row; nickname is nullable, so readers must handle null as well as empty.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRankItem(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("coin")
    val coin: Long,
    @SerializedName("game_lv")
    val gameLv: Int,
    @SerializedName("nickname")
    val nickname: String? = ""
)
