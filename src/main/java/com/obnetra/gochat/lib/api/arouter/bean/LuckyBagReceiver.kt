/*
 * One receiver of a lucky bag with coins, receive time and user; isBest is the only var, so it can
 * change after parsing.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LuckyBagReceiver(
    @SerializedName("coinNum")
    val coinNum: Long = 0,
    @SerializedName("receiveTime")
    val receiveTime: Long = 0,
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("isBest")
    var isBest:Boolean = false,
) : Serializable
