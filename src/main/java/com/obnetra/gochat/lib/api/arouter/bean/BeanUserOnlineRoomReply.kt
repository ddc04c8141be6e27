/*
 * Pairs a room id with a mic position, and both default to zero.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanUserOnlineRoomReply(
    @SerializedName("roomId") val roomId: Long = 0L,
    @SerializedName("micPos") val micPos: Int = 0
)
