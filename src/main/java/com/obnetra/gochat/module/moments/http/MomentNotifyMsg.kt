/*
 * Message with conversation type, message type, numeric target and string content; only the
 * content has no default value.
 */
package com.obnetra.gochat.module.moments.http

import com.google.gson.annotations.SerializedName

data class MomentNotifyMsg(
    @SerializedName("conversationType")
    val conversationType: Int=0,
    @SerializedName("msgType")
    val msgType: Int=0,
    @SerializedName("to")
    val to : Int=0,
    @SerializedName("content")
    val content: String) {
}
