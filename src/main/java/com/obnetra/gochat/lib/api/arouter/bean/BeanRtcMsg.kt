/*
 * Gson-mapped call message; JSON "type" fills status, and fields without @SerializedName map by
 * property name.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Only cameraEnable and serviceType default to null, so their absence stays distinguishable.
 */
data class BeanRtcMsg(
    @SerializedName("room")
    var room: String = "",
    var token: String = "",
    @SerializedName("type")
    var status: Int = 0,

    var time: Long = 0,
    var callTime: Long = 0,
    var isMute: Boolean = false,
    var callerId: Long = 0L,
    var cameraEnable: Boolean? = null,
    var entrance: Int = 0,

    @SerializedName("code")
    var code: Int = 0,

    var serviceType: Int? = null,
)
