/*
 * Carries a guild's details as Gson parses them from JSON: cover, name, owner account and
 * nickname, join and creation times, and status.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON become empty strings or zero.
 */
data class GuildMemberInfoReply(
    @SerializedName("cover")
    val cover: String = "",
    @SerializedName("joinTime")
    val joinTime: Long = 0.toLong(),
    @SerializedName("name")
    val name: String = "",
    @SerializedName("ownerAccount")
    val ownerAccount: String = "",
    @SerializedName("ownerNickname")
    val ownerNickname: String = "",
    @SerializedName("createTime")
    val createTime: Long = 0.toLong(),
    @SerializedName("status")
    val status: Int = 0
)
