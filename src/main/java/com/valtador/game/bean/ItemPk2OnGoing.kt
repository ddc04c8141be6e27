package com.valtador.game.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * pk2 进行中的item
 */
data class ItemPk2OnGoing(
    @SerializedName("id") val id: Long,
    @SerializedName("expectEndTime") val expectEndTime: Long = 0,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("hasPlayEnd") var hasPlayEnd: Boolean = false,

    @SerializedName("hasPlayPk") var hasPlayPk: Boolean = false,
    @SerializedName("leftId") var leftId: Long = 0,
    @SerializedName("rightId") var rightId: Long = 0,
) : Serializable
