/*
 * Describes one mic-seat count tier that is locked until totalCoin reaches threshold; totalCoin,
 * curMic and isSelected are mutable so they can be updated in place.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 麦位数量配置项
 * */
data class MicNumConfigItem(
    @SerializedName("threshold")
    val threshold: Long,
    @SerializedName("micNum")
    val micNum: Int,
    @SerializedName("totalCoin")
    var totalCoin: Long = 0,
    @SerializedName("curMic")
    var curMic: Int = 0,
    @SerializedName("isSelected")
    var isSelected: Boolean
) : Serializable {

    //是否未解锁 true未解锁
    val isLock: Boolean
        get() {
            // Equal values count as unlocked.
            return threshold > totalCoin
        }

    /**
     * Each side is divided by 100 before subtracting, so threshold 1050 and totalCoin 960 give 10
     * - 9 = 1.
     */
    fun needRechargeCoin() = threshold / 100 - totalCoin / 100
}
