/*
 * Bundles the inputs for creating a contest in a room: the room id, a title, a user list, a
 * time-limit code and an optional gift, all named for Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable; timeLimitType defaults to 1, while data and selectGift default to null.
 */
data class BeanPkCreateParams(
    @SerializedName("roomId")
    var roomId: Long = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("data")
    var data: ArrayList<BeanUserInfo>? = null,
    @SerializedName("timeLimitType")
    var timeLimitType: Int = 1,
    @SerializedName("selectGift")
    var selectGift: GiftInfo? = null
) : Serializable
