/*
 * Describes a user shown in a rank entry, with an id, nickname, icon, optional avatar frame,
 * nobleId and relation name.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BffRankUser(
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("frame")
    val frame: BeanAvatarFrame?,
    @SerializedName("nobleId")
    val nobleId: Int = 0,
    @SerializedName("relationName")
    val relationName: String,
)
