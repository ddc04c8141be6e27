/*
 * Records one receipt: which user got which rewards from which box id, parsed from JSON.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TreasureBoxReceiveHistoryItem (
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("boxId")
    val boxId: Long,
    @SerializedName("rewards")
    val rewards: ArrayList<Rewards>
)
