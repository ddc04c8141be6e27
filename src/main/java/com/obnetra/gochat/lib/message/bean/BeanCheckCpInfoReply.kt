package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * Whether the current user already has a CP relation with the target user (op 7453).
 */
data class BeanCheckCpInfoReply(
    @SerializedName("has") val has: Boolean = false
)
