/*
 * Carries a ranked user's id, nickname, icon and optional avatar frame, decoded by Gson; nobleId
 * defaults to zero.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class CoupleRankUser(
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
)
