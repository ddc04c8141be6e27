/*
 * Models one TV-wall entry read from JSON: creation time, detail text, gift, sender, receiver,
 * pinned flag, day and count. As a MultiItemEntity it tells a multi-type list adapter which layout
 * to use, and its helpers read sender and receiver fields even when a user is missing.
 */
package com.obnetra.gochat.lib.message.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanTvWall(
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("gift")
    val gift: Gift?,
    @SerializedName("jsonId")
    val jsonId: Int,
    @SerializedName("msgType")
    val msgType: Int,
    @SerializedName("receiver")
    val receiver: BeanUserInfo?,
    @SerializedName("sender")
    val sender: BeanUserInfo?,
    @SerializedName("top")
    val top: Boolean,
    @SerializedName("day")
    val day: String,
    @SerializedName("num")
    val num: Long
) : MultiItemEntity {

    /**
     * Pinned entries (top true) give view type 1 and all others 0, so the adapter needs a layout
     * for each value.
     */
    override val itemType: Int
        get() = if (top) 1 else 0

    /**
     * Names fall back to an empty string when the user is null, while the avatar helpers return
     * null instead.
     */
    fun senderName() = sender?.nickname ?: ""
    fun senderAvatar() = sender?.avatar
    fun receiverAvatar() = receiver?.avatar
    fun receiverName() = receiver?.nickname ?: ""
}
