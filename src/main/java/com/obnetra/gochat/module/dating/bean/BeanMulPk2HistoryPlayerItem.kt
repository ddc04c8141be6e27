/*
 * One player entry in a match record's left or right list; it is Serializable like its parent.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BeanMulPk2HistoryPlayerItem(
    @SerializedName(value = "userId")
    val userId: Long = 0,
    @SerializedName(value = "avatar")
    val avatar: String,
    @SerializedName(value = "score")
    val score: Long
):Serializable
