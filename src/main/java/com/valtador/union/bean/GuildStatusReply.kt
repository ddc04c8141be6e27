/*
 * Gson-mapped reply with the user's owner, member and apply flags; guildStatus carries the raw
 * GuildStatus code.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName

data class GuildStatusReply(
    @SerializedName("isOwner") val isOwner: Boolean,
    @SerializedName("isMember") val isMember: Boolean,
    @SerializedName("apply") val apply: Boolean,
    @SerializedName("guildStatus") val guildStatus: Int, // 公会状态，1-正常，11-封禁
)
