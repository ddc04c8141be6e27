/*
 * Score update keyed by round id, with new left and right scores and optional top lists per side.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class RoomMulPk2ValueUpdate(
    @SerializedName("id")val id : Long,
    @SerializedName("leftScore") var leftScore : Long,
    @SerializedName("rightScore") var rightScore : Long,
    @SerializedName("leftTop") var leftTop: RoomMulPk2Top?,
    @SerializedName("rightTop") var rightTop: RoomMulPk2Top?
)
