package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * @param follow        我关注数量
 * @param friends       朋友数量
 * @param fans          粉丝数量
 * @param visited       访客数量
 * @param footPrint     足迹数量
 * @param beGreet       他打招呼我数量
 * @param beVisited     去他那里数量
 * @param beFollow      他关注我数量
 */
data class BeanMyPage(
        @SerializedName("beGreet") val beGreet: Long,
        @SerializedName("beVisited") val beVisited: Long,
        @SerializedName("follow") val follow: Long,
        @SerializedName("friends") val friends: Long,
        @SerializedName("fans") val fans: Long,
        @SerializedName("visited") val visited: Long,
        @SerializedName("footPrint") val footPrint: Long,
        @SerializedName("beFollow") val beFollow: Long,
        @SerializedName("vip") val unActiveVipCount: Int=0
)
