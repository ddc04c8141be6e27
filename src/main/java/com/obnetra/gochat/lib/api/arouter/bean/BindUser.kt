/*
 * Describes a bound user's account with id, account, nickname, avatar and balances; point is a
 * String, while coin and gold are Longs.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BindUser(
    @SerializedName("id")
    val id: Long,

    @SerializedName("account")
    val account: String,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("avatar")
    val avatar: String,

    @SerializedName("coin")
    val coin: Long,

    @SerializedName("point")
    val point: String,

    @SerializedName("gold")
    val gold: Long
)
