/*
 * Holds the Gson-mapped state of a two-sided PK round: id and creator are fixed, while the times,
 * both scores and each side's nullable top list stay mutable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class RoomMulPk2Start(
    @SerializedName("id")val id : Long,
    @SerializedName("creator")val creator : Long,
    @SerializedName("startTime") var startTime : Long,
    @SerializedName("endTime") var endTime : Long,
    @SerializedName("leftScore") var leftScore : Long = 0,
    @SerializedName("rightScore") var rightScore : Long = 0,
    @SerializedName("leftTop") var leftTop: RoomMulPk2Top?,
    @SerializedName("rightTop") var rightTop: RoomMulPk2Top?
)
