/*
 * Holds a decoded face comparison result (code, msg, score, pass), made Serializable so Java
 * object serialization can carry it.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanFaceCompareReply(
    @SerializedName("code") val code: String,
    @SerializedName("msg") val msg: String,
    @SerializedName("score") val score: Double,
    @SerializedName("pass") val pass: Boolean
) : Serializable
