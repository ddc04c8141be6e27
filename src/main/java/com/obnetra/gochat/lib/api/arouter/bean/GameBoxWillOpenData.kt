/*
 * Gson payload announcing that a box in a room will open; openDuration drives the countdown, and
 * roomName falls back to empty.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class GameBoxWillOpenData(
    @SerializedName("boxId")
    var boxId: Long,
    @SerializedName("roomId")
    var roomId: Long,
    @SerializedName("openTime")
    var openTime: Long,
    @SerializedName("openDuration")
    val openDuration: Long, //用于计算距离开奖时间剩余多久
    @SerializedName("roomName")
    var roomName: String = ""
)
