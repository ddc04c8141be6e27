/*
 * Holds one treasure box entry parsed from JSON by Gson using the @SerializedName keys; the
 * contributors list is read from the singular key contributor.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TreasureBoxInfoItem (
    @SerializedName("id")
    val id: Long,
    @SerializedName("coinThreshold")
    val coinThreshold: Long,
    @SerializedName("rewards")
    val rewards: ArrayList<Rewards>,
    @SerializedName("winners")
    val winners: ArrayList<Winners>,
    @SerializedName("contributor")
    val contributors: ArrayList<Contributor>,
    @SerializedName("openTime")
    val openTime: Long = 0
)
