/*
 * Holds ban details decoded by Gson; appealInfo is parsed from a nested JSON object, and
 * isForeverBan is carried separately from banEndTime.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BanInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("banTime")
    val banTime: Long,
    @SerializedName("banReason")
    val banReason: String,
    @SerializedName("banEndTime")
    val banEndTime: Long,
    @SerializedName("isForeverBan")
    val isForeverBan: Boolean,
    @SerializedName("appealInfo")
    val appealInfo: AppealInfo
)
