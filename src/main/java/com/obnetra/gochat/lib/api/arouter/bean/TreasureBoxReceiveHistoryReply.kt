/*
 * Wraps a list of treasure box receive history entries read from the JSON key items.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TreasureBoxReceiveHistoryReply (
    @SerializedName("items")
    val items: ArrayList<TreasureBoxReceiveHistoryItem>
)
