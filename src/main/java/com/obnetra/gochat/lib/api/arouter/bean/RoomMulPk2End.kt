/*
 * Holds the result of a RoomMulPk2 round: the winning side and both sides' scores, read by Gson;
 * these are var, so they can be updated in place.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class RoomMulPk2End(
    @SerializedName("id")
    val id: Long,  //帳號ID
    @SerializedName("win")
    var win: Int, //勝利隊伍
    @SerializedName("leftScore")
    var leftScore: Long, //左邊隊伍分數
    @SerializedName("rightScore")
    var rightScore: Long, //右邊隊伍分數
)
