package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

/**
 * One member of a group chat's activity ranking; index 1 is first.
 */
data class GroupChatRankItem(
    @SerializedName("user") val user: BeanUserInfo = BeanUserInfo(),
    @SerializedName("index") val index: Long = 0L,
    @SerializedName("value") val value: Long = 0L
)
