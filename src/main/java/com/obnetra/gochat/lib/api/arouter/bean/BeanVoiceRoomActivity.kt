/*
 * Holds one voice room activity read from JSON by Gson and reports whether it is running or over.
 * isInProgress and isFinish check the start and end times against MTimeUtils.getServerMillis() on
 * each call. The NoRealTime variants check them against the timeStamp field that came with the
 * same payload, so their answer stays fixed at that moment.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.utils.MTimeUtils
import java.io.Serializable

data class BeanVoiceRoomActivity(
    /**
     * 口播活动id
     */
    @SerializedName("id")
    val id: Long,
    /**
     * 口播人id
     */
    @SerializedName("userId")
    val userId: Long,
    /**
     * 口播房间id
     */
    @SerializedName("roomId")
    val roomId: Long,
    /**
     * 活动图片
     */
    @SerializedName("image")
    val image: ArrayList<String>?,
    /**
     * 活动信息
     */
    @SerializedName("desc")
    val desc: String?,
    /**
     * 开始时间
     */
    @SerializedName("startTime")
    val startTime: Long,
    /**
     * 结束时间
     */
    @SerializedName("endTime")
    val endTime: Long,
    /**
     * 活动状态
     */
    @SerializedName("status")
    val status: Int,
    /**
     * 订阅总数
     */
    @SerializedName("subscribeNum")
    var subscribeNum: Int,
    /**
     * 是否订阅过
     */
    @SerializedName("subscribed")
    var subscribed: Boolean,
    /**
     * 口播人信息
     */
    @SerializedName("user")
    var user: BeanUserInfo? = null,
    /**
     * 所在房间信息
     */
    @SerializedName("room")
    val room: BeanVoiceChatInfo? = null,
    /**
     * 订阅者信息
     */
    @SerializedName("subscribers")
    var subscribers: ArrayList<BeanSimpleUserInfo>? = null,
    /**
     * 服务器当前时间戳
     */
    @SerializedName("timeStamp")
    var timeStamp: Long
) : Serializable {
    /**
     * The first image is the cover, or null when image is null or empty.
     */
    val cover: String? get() = image?.firstOrNull()
    fun isInProgress(): Boolean {
        val time = MTimeUtils.getServerMillis()
        // Both ends count as in progress: with startTime 1000 and endTime 2000, a time of 2000 is
        // still in progress, and isFinish turns true only from 2001.
        return time <= endTime && startTime <= time
    }

    fun isFinish(): Boolean {
        val time = MTimeUtils.getServerMillis()
        return time > endTime
    }

    fun isInProgressNoRealTime() = startTime <= timeStamp && timeStamp <= endTime
    fun isFinishNoRealTime() = timeStamp > endTime

}
