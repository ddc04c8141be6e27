package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * 房间状态检测结果
 */
data class VoiceRoomStatusCheckReply(
        @SerializedName("status") val status: Int,
        @SerializedName("banInfo") val banInfo: BanInfo,
        @SerializedName("appealStatus") val appealStatus: Int,
        @SerializedName("appealInfo") val appealInfo: AppealInfo,
)
