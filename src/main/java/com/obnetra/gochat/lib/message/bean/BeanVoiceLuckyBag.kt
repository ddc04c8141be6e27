package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * 语音房间利是包
 */
data class BeanVoiceLuckyBag(
    @SerializedName("id")
    val id: Long = 0L, // 语音房间红包ID
    @SerializedName("type")
    val type: Int = 0, // 利是包类型 1.共享利是 2.拼手气利是 3.相同
    @SerializedName("roomId")
    val roomId: Long = 0, // 语音房间ID
    @SerializedName("expireTime")
    val expireTime: Long = 0, // 利是包到期时间
    @SerializedName("senderId")
    val senderId: Long = 0L, // 赠送者ID
    @SerializedName("coinNum")
    val coinNum: Int = 0, // 总数量
    @SerializedName("senderNickname")
    var senderNickname: String = "", // 赠送名称
    @SerializedName("senderAvatar")
    var senderAvatar: String = "", // 赠送头像
)
