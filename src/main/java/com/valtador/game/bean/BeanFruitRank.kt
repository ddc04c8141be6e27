/*
 * Gson-mapped leaderboard entry whose snake_case JSON keys bind to these camelCase fields.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

/**
 * Nickname and avatar stay nullable despite their empty defaults.
 */
data class BeanFruitRank(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("avatar")
    val avatar: String? = "",
    @SerializedName("coin")
    val coin: Long,
    @SerializedName("game_lv")
    val gameLv: Int
)
