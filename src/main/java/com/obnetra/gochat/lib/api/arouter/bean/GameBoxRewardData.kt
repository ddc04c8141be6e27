/*
 * Holds a box id with its rewarded users; Java serialization also needs Winners to be
 * Serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GameBoxRewardData(
    @SerializedName("boxId")
    val boxId: Long,
    @SerializedName("userRewards")
    val winners: ArrayList<Winners>
) : Serializable
