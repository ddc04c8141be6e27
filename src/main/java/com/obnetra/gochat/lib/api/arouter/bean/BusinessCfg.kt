/*
 * Holds one business setting, createRoomActivityThreshold, which defaults to zero.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BusinessCfg(
    @SerializedName("createRoomActivityThreshold")
    val createRoomActivityThreshold: Int = 0
)
