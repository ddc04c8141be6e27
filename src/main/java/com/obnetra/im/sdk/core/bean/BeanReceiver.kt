/*
 * Gson maps a message JSON object onto typed fields. The only derived value, extData, is parsed
 * again from the raw ext string on every read, so callers that read it often repeat that work.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.im.sdk.model.MOExtData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys at 0 or null. target accepts the JSON key "target" or "to", and timestamp reads "sendTime".
 */
data class BeanReceiver(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("conversationType")
    var conversationType: Int = 0,
    @SerializedName("from")
    val from: Long = 0,
    @SerializedName("msgId")
    val msgId: Long = 0,
    @SerializedName("msgType")
    val msgType: Int = 0,
    @SerializedName(value = "target", alternate = ["to"])
    val target: Long = 0,
    @SerializedName("sendTime")
    val timestamp: Long = 0,
    @SerializedName("coinNum")
    val coinNum: Long? = null,
    @SerializedName("source")
    val source: Int? = null,
    @SerializedName("pointNum2")
    val pointNum2: String? = null,
    @SerializedName("coinStatus")
    val coinStatus: Long? = null,
    @SerializedName("coinExpireTime")
    val coinExpireTime: Long? = null,
    @SerializedName("ext")
    val ext: String? = null,
) {
    // Parsed on each access from the raw ext string
    val extData: MOExtData
        get() = MsgModelUtils.getExtData(ext)
}
