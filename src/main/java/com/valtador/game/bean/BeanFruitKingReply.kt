/*
 * Gson-mapped reply mapping JSON key user to userInfo and key value to coin, plus a showGameKing
 * flag.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitKingReply(
    @SerializedName("showGameKing")
    val showGameKing: Boolean,
    @SerializedName("user")
    val userInfo: BeanGameKingUser? = null,
    @SerializedName("value")
    val coin: Long
)
