package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import java.io.Serializable

/**
 * 房间管理员
 */
data class VoiceRoomManagerListItem(
    @SerializedName("user")
    val user: BeanUserInfo? = null
) : Serializable
