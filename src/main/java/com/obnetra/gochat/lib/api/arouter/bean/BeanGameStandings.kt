/*
 * Game record parsed by Gson; JSON keys "like" and "alreadyLike" map to likeNum and isLiked, which
 * are var so they can be changed in place.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanGameStandings(
    @SerializedName("total") val total: Long, //对局数
    @SerializedName("win") val win: Long, //获胜场数
    @SerializedName("like") var likeNum: Long, //点赞数
    @SerializedName("gameType") val gameType: Int, // 游戏类型
    @SerializedName("alreadyLike") var isLiked: Boolean, // 当前用户是否已经点赞
    @SerializedName("icon") var icon: String, // 对局详情图片
) : Serializable
