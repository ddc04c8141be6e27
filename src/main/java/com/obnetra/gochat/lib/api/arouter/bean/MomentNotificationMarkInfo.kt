package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * A missing field reads as false or 0, matching the declared defaults.
 */
data class MomentNotificationMarkInfo(
    //是否有未读
    @SerializedName("hasUnread") val hasUnread: Boolean = false,
    //未读数量
    @SerializedName("count") val count: Int = 0,
    //是否有红点
    @SerializedName("hasRedDot") val hasRedDot: Boolean = false
)
