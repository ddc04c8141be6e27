/*
 * Describes one selectable reward, with its delivery type, target, time limits, count and people
 * limit, plus the UI selection state and the chosen recipient.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import android.graphics.drawable.Drawable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The drawable is marked transient, so both Java serialization and Gson's default settings leave
 * it out; checked, userId and userAvatar are var so selection can change on the same instance.
 */
data class Rewards(

    /**
     * 配送类型
     * 1》普通 2》普通动效 3》vip礼物 4》svip礼物 5》活动礼物
     */
    @SerializedName("type") val type: Int,

    /**
     * 目标ID
     */
    @SerializedName("objectId") val objectId: Long,

    /**
     * 限时
     */
    @SerializedName("timeLimited") val timeLimited: Long,

    /**
     * 打开时长秒
     */
    @SerializedName("duration") val duration: Long,

    /**
     * 数量
     */
    @SerializedName("num") val num: Long,

    /**
     * 人数限制 0》大厅通用
     */
    @SerializedName("peopleNum") val peopleNum: Long,

    /**
     * 预览图
     */
    @Transient @SerializedName("drawable") val drawable: Drawable,
    @SerializedName("checked") var checked:Boolean = false,//是否已选择
    @SerializedName("userId") var userId: Long = 0,//選中送禮用户ID
    @SerializedName("userAvatar") var userAvatar:String//選中送禮用户頭像
) : Serializable
