/*
 * Holds the state of one RoomMulPk2, keyed by pkId: both side scores, each side's top entry, start
 * and end times and the creator, mapped by Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * The scores default to 0 only in Kotlin constructor calls; leftTop and rightTop are nullable, so
 * readers must handle a missing top entry.
 */
data class RoomMulPk2ExtParams(
    @SerializedName("pkId")
    val pkId: Long,
    @SerializedName("leftScore")
    var leftScore: Long = 0,
    @SerializedName("rightScore")
    var rightScore: Long = 0,
    @SerializedName("leftTop")
    var leftTop: RoomMulPk2Top?,
    @SerializedName("rightTop")
    var rightTop: RoomMulPk2Top?,
    @SerializedName("startTime")
    var startTime: Long,
    @SerializedName("endTime")
    var endTime: Long,
    @SerializedName("creator")
    val creator: Long
)
