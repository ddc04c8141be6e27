package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * Answer to a CP or relationship invitation request: the invitation id, its message and the
 * current intimacy.
 */
data class BeanCoupleInviteReply(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("msgId") val msgId: Long = 0L,
    /** The intimacy between the two users, carried into the invite message. */
    @SerializedName("intimacy") val intimacy: Long = 0L
)
