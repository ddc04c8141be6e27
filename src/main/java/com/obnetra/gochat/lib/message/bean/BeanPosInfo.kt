/*
 * Holds one mic seat's state as a Gson-mapped, Serializable data class. offline, leave and
 * isSpeaking have no SerializedName annotation. isMicMute stores nothing itself; it reads and
 * writes the same status field that JSON fills in.
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 麦位信息
 */
data class BeanPosInfo(@SerializedName("id") var id: Int = 0,        //麦位索引
                       @SerializedName("role") val role: Int = 0,        //角色
                       @SerializedName("roomId") val roomId: Int = 0,        //	房间id
                       //正常为1，禁麦为2
                       @SerializedName("status") var status: Int = 0,        //麦位状态
                       @SerializedName("userId") val userId: Long = 0,        //用户id
                       @SerializedName("lock") var lock: Boolean = false,        //是否上锁
                       var offline: Boolean = false,        //是否离线
                       var leave: Boolean = false,        //是否离开
                       @SerializedName("offlineCountdownEndTime") var offlineCountdownEndTime: Long = 0,
                       //麦位上的人是否在说话
                       var isSpeaking: Boolean = false): Serializable {
    /**
     * Derived from status: only the value 2 reads as muted, so the default 0 and the normal 1 both
     * read as unmuted.
     */
    var isMicMute: Boolean
        get() = this.status == 2
        set(isMute) {
            // Unmuting writes 1, not 0, so a seat left at the default status of 0 holds 1 after
            // being set to unmuted.
            status = if (isMute) 2 else 1
        }
}
