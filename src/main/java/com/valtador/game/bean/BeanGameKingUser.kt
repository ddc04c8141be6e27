/*
 * Maps a user's id and profile text fields from JSON. Every field except id is nullable, with a
 * null default.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanGameKingUser(
    @SerializedName(value = "id") val id: Long,
    @SerializedName(value = "account") val account: String? = null,
    @SerializedName(value = "prettyAccount") val prettyAccount: String? = null,
    @SerializedName(value = "nickname") val nickname: String? = null,
    @SerializedName(value = "avatar") val avatar: String? = null,
    @SerializedName(value = "frame") val frame: String? = null,

    )
