package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户状态检查响应
 * @property accountStatus 账户状态
 * @property banInfo 禁用信息
 */
data class UserStatusCheckReply(
    @SerializedName("accountStatus") val accountStatus: Int,
    @SerializedName("banInfo") val banInfo: BanInfo,
    @SerializedName("appealStatus") val appealStatus: Int,
    @SerializedName("appealInfo") val appealInfo: AppealInfo
)
