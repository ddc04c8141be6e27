package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Round state of a room box game (VoiceGame.coloringStatus): redInfoId is the red packet to claim
 * (0 when there is none), resource the background image loaded before the claim dialog, and bolt
 * greater than 0 makes a claim be reported with id.
 */
data class ColoringStatus(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("redInfoId")
    var redInfoId: Long = 0,
    @SerializedName("resource")
    var resource: String? = null,
    @SerializedName("bolt")
    var bolt: Int = 0
) : Serializable
