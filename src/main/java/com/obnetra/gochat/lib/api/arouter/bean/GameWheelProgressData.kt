/*
 * Carries wheel game progress, meaning player count against its limit, status, room, nickname,
 * coin and icon, mapped by Gson from the JSON keys given below.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var with no default, so callers can reassign each value after parsing.
 */
data class GameWheelProgressData(
    /**
     * 当前游戏玩家数
     */
    @SerializedName("player") var player: Int,
    /**
     * 玩家限制数
     */
    @SerializedName("max_player") var maxPlayer: Int,
    /**
     * 游戏状态
     */
    @SerializedName("status") var status: Int,
    /**
     * 房间号
     */
    @SerializedName("roomId") var roomId: Long,
    /**
     * 昵称
     */
    @SerializedName("nickname") var nickname: String,
    /**
     * 金币
     */
    @SerializedName("coin") var coin: Long,
    /**
     * 头像
     */
    @SerializedName("icon") var icon: String,
)
