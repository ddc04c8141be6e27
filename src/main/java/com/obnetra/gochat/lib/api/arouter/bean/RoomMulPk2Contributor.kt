/*
 * Holds one contributor's user ID, avatar and score, mapped from JSON by Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class RoomMulPk2Contributor(
    @SerializedName("userId")
    val userId: Long, //帳號ID
    @SerializedName("avatar")
    val avatar: String, //貢獻者頭像
    @SerializedName("score")
    val score: Long, //分數
)
