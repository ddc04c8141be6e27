/*
 * Holds a message header that Gson maps by the listed JSON keys; op, os, seq and ver must be
 * given, and authKey defaults to zero.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class ProtoHead(
    @SerializedName("authKey") val authKey: Long = 0,
    @SerializedName("op") val op: Int,
    @SerializedName("os") val os: Int,
    @SerializedName("seq") val seq: Int,
    @SerializedName("ver") val ver: Int,
    @SerializedName("lang") var lang: String? = null,
    @SerializedName("ch") var ch: String? = null,
    @SerializedName("data") var data: String? = null
)
