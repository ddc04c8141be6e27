package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import java.io.Serializable

/**
 * 上麦申请列表的一项
 */
data class VoiceRoomApplyItem(
    @SerializedName("user")
    val user: BeanUserInfo = BeanUserInfo(),
    @SerializedName("applyTime")
    val applyTime: Long = 0
) : Serializable
