/*
 * Carries only the two side player lists, under the same JSON keys as the full match record.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

data class BeanMulPk2HistoryUsers(
    @SerializedName(value = "leftPlayer")
    val leftPlayer: ArrayList<BeanMulPk2HistoryPlayerItem>,
    @SerializedName(value = "rightPlayer")
    val rightPlayer: ArrayList<BeanMulPk2HistoryPlayerItem>,
)
