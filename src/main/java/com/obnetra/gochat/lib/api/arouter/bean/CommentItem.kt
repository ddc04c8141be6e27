/*
 * Models a comment record with IDs for itself, its author, target user, target comment and
 * momentId, plus time, type, status and text.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Only owner and targetUserInfo lack defaults, so both must be passed; owner is a var and can be
 * replaced after creation.
 */
data class CommentItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("userId") val userId: Long = 0,
    @SerializedName("targetUserId") val targetUserId: Long = 0,
    @SerializedName("targetCommentId") val targetCommentId: Int? = 0,
    @SerializedName("momentId") val momentId: Long? = 0L,
    @SerializedName("createTime") val createTime: Long = 0L,
    @SerializedName("contentType") val contentType: Int? = 0,
    @SerializedName("status") val status: Int? = 0,
    @SerializedName("content") val content: String = "",
    @SerializedName("owner") var owner: BeanUserInfo?,
    @SerializedName("targetUserInfo") val targetUserInfo: BeanUserInfo?
)
