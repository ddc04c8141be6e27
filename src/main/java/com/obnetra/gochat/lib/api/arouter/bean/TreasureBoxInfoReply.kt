/*
 * Carries a treasure box reply with the current box id, coin count and coin threshold, plus the
 * list of box entries.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TreasureBoxInfoReply (
    @SerializedName("curBoxId")
    var curBoxId: Long,
    @SerializedName("curCoin")
    var curCoin: Long,
    @SerializedName("curCoinThreshold")
    var curCoinThreshold: Long,
    @SerializedName("items")
    val items: ArrayList<TreasureBoxInfoItem>
)
