/*
 * Response wrapper holding one voice room activity under "info", possibly null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanVoiceRoomActivityReply(
    @SerializedName("info")
    val info: BeanVoiceRoomActivity? = null,
)
