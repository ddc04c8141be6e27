/*
 * Gson-mapped progress of one box: coins gathered toward coinThreshold, open timing and the queue
 * of pending opens. A missing openInfo key leaves openQueue null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class GameBoxProgressData(
    @SerializedName("boxId") var boxId: Long,
    @SerializedName("curCoin") var curCoin: Long,
    @SerializedName("coinThreshold") var coinThreshold: Long,
    @SerializedName("boxNum") var boxNum: Long,
    @SerializedName("openTime") var openTime: Long,
    @SerializedName("openBoxId") var openBoxId: Long,
    @SerializedName("openDuration") var openDuration: Long,
    @SerializedName("openInfo")
    val openQueue: ArrayList<BoxOpenSimpleInfo>?,
    /** Score of the measure-colour box; null when the key is absent. */
    @SerializedName("scores") var scores: Int? = null
)
