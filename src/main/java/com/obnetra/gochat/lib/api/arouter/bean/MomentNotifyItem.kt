package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of the moment notifications: who acted (actionUser), how (actionType: 1 and 3 a
 * comment or reply, 2 a like), on which moment, with the comment when there is one, and when.
 */
data class MomentNotifyItem(
    @SerializedName("moment")
    val moment: MomentBean? = null,
    @SerializedName("actionUser")
    val actionUser: BeanUserInfo? = null,
    @SerializedName("actionType")
    val actionType: Int = 0,
    @SerializedName("comment")
    val comment: CommentItem? = null,
    @SerializedName("timestamp")
    val timestamp: Long = 0
) : Serializable
