/*
 * Holds a Gson-mapped score update: left and right totals, the receiver id, the sending user and
 * that sender's value.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Each field except sender defaults to 0, so a Kotlin caller must pass sender.
 */
data class BeanPk2ValueUpdate(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("leftValue")
    var leftValue: Long = 0,
    @SerializedName("rightValue")
    var rightValue: Long = 0,
    @SerializedName("receiverId")
    var receiverId: Long = 0,
    @SerializedName("sender")
    var sender: BeanUserInfo,
    @SerializedName("senderValue")
    var senderValue: Long = 0
)
