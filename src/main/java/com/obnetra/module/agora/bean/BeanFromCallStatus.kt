/*
 * Holds the status checked before an audio or video call. It carries per-minute coin and energy
 * prices and per-minute income as text. It also carries the user's coin and energy balances,
 * intimacy against its threshold, and the ban, block, friend and do-not-disturb flags. Gson fills
 * each field from the JSON key named in its SerializedName annotation.
 */
package com.obnetra.module.agora.bean

import com.google.gson.annotations.SerializedName

/**
 * The two per-minute income strings are the only properties without a default, so code that builds
 * this directly must pass them. isCall compares the intimacy pair: with the defaults both are 0,
 * so it is true; with threshold 10 and intimacy 9 it is false.
 */
data class BeanFromCallStatus(
    @SerializedName("videoIsDnd")
    val videoIsDnd: Boolean = false,
    @SerializedName("audioIsDnd")
    val audioIsDnd: Boolean = false,
    @SerializedName("audioCallPerMinuteCostCoin")
    val audioCallPerMinuteCostCoin: Long = 0L,
    @SerializedName("videoCallPerMinuteCostCoin")
    val videoCallPerMinuteCostCoin: Long = 0L,
    @SerializedName("audioCallPerMinuteCostEnergy")
    val audioCallPerMinuteCostEnergy: Long = 0L,
    @SerializedName("videoCallPerMinuteCostEnergy")
    val videoCallPerMinuteCostEnergy: Long = 0L,
    @SerializedName("intimacyThreshold")
    val intimacyThreshold: Long = 0L,
    @SerializedName("coinAsset")
    val coinAsset: Long = 0L,
    @SerializedName("energyAsset")
    val energyAsset: Long = 0L,
    @SerializedName("curIntimacy")
    val curIntimacy: Long = 0L,
    @SerializedName("isTogetherGuard")
    val isTogetherGuard: Boolean = false,
    @SerializedName("targetBaned")
    val targetBaned: Boolean = false,
    @SerializedName("blockedTarget")
    val blockedTarget: Boolean = false,
    @SerializedName("blockedMe")
    val blockedMe: Boolean = false,
    @SerializedName("userType")
    val userType: Int = 0,
    @SerializedName("audioCallPerMinutePointIncome")
    val audioCallPerMinutePointIncome: String,
    @SerializedName("videoCallPerMinutePointIncome")
    val videoCallPerMinutePointIncome: String,
    @SerializedName("useFake")
    val useFake: Boolean = true,
    @SerializedName("isFriend")
    val isFriend: Boolean = false,

    ){
    // Calling is allowed once intimacy reaches the threshold
    val isCall: Boolean
        get() = curIntimacy >= intimacyThreshold
}
