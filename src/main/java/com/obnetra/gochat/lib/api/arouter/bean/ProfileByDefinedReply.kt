package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 按指定字段查询的用户资料，profiles 以用户 id 为键
 */
data class ProfileByDefinedReply(
    @SerializedName("profiles")
    val profiles: Map<Long, BeanProfileByDefined>? = null
) : Serializable
