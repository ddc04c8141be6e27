package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * Number of open applications in the requests inbox.
 */
data class BeanRequestSize(
    @SerializedName("size") val size: Int = 0
)
