package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import java.io.Serializable

/**
 * 进入语聊房(及上下麦、移麦、禁麦)的回复
 */
data class BeanVoiceRoomJoinReply(
    @SerializedName("roomInfo")
    val roomInfo: BeanVoiceChatInfo = BeanVoiceChatInfo(),
    /** 麦位列表 */
    @SerializedName("micList")
    val micList: List<BeanVoiceChatMic> = listOf(),
    @SerializedName("agoraToken")
    val agoraToken: BeanAgoraToken = BeanAgoraToken(),
    /** 自己的房间身份：房主 1000，管理员 100，普通 0 */
    @SerializedName("role")
    val role: Int = 0,
    /** 房主的家族 */
    @SerializedName("ownerFamily")
    val ownerFamily: BeanFamily? = null,
    /** 官方公告 */
    @SerializedName("officialAnnouncement")
    val officialAnnouncement: String? = null,
    /** 申请上麦的人数 */
    @SerializedName("micApplyNum")
    val micApplyNum: Int = 0,
    /** 自己是否已申请上麦 */
    @SerializedName("hasAppliedMic")
    val hasAppliedMic: Boolean = false
) : Serializable
