/*
 * Reply to receiving a lucky bag, bundling the bag, its list of receivers, the received coin count
 * and an int status.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LuckyBagReceiveReply(
    @SerializedName("bag")
    val bag: LuckyBag,
    @SerializedName("receivers")
    val receivers: ArrayList<LuckyBagReceiver>,
    @SerializedName("receivedCoinNum")
    val receivedCoinNum: Long = 0,
    @SerializedName("status")
    val status: Int = 0
) : Serializable
