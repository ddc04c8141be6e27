/*
 * Serializable player entry carrying a user id, avatar and seat position code read from JSON by
 * Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimplePlayer (
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("avatar")
    val avatar:String,
    @SerializedName("position")
    val position:Int//头像位置（0：非麦上用户；1-8自由麦：1-8号麦，11：队长麦，12：副队长麦；9-10房间麦：9-10号麦）
): Serializable
