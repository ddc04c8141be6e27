/*
 * One lucky bag from JSON: sender, user and target ids, coin and share totals with their remaining
 * counts, and expiry, creation and update times.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sender has no default, so Kotlin emits no no-arg constructor and Gson leaves absent keys at zero
 * or null.
 */
data class LuckyBag(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("userId")
    val userId: Long = 0,
    @SerializedName("targetId")
    val targetId: Long = 0,
    @SerializedName("totalCoinNum")
    val totalCoinNum: Long = 0,
    @SerializedName("leftCoinNum")
    val leftCoinNum: Long = 0,
    @SerializedName("totalNum")
    val totalNum: Int = 0,
    @SerializedName("leftNum")
    val leftNum: Int = 0,
    @SerializedName("expireTime")
    val expireTime: Long = 0,
    @SerializedName("createTime")
    val createTime: Long = 0,
    @SerializedName("updateTime")
    val updateTime: Long = 0,
    @SerializedName("sender")
    val sender: BeanUserInfo,
) : Serializable
