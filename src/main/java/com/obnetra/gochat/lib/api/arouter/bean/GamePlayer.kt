/*
 * Gson-mapped state of one seated player: seat, mic, ready, owner, give-up and hidden flags plus
 * profile. isSpeaking has no annotation, yet Gson still maps a key of that name.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GamePlayer(
    @SerializedName("userId") val userId: Long = 0,
    @SerializedName("position") var position: Int = 0, //座位号
    @SerializedName("mute") var mute: Boolean = false, //麦克状态（true-麦克静音）
    @SerializedName("ready") val ready: Boolean = false, //准备状态（true-已准备）
    @SerializedName("owner") var owner: Boolean = false,
    @SerializedName("user") var user: BeanUserInfo? = null,
    @SerializedName("giveUp")
    var giveUp: Boolean = false, //是否放弃游戏
    @SerializedName("hidden")
    var hidden: Boolean = false, //是否在游戏界面隐藏
    var isSpeaking:Boolean=false
) : Serializable {
    /**
     * Alias with no backing field: reads and writes go straight to the serialized mute flag.
     */
    var isMicMute: Boolean
        get() = mute
        set(isMute) {
            mute = isMute
        }
}
