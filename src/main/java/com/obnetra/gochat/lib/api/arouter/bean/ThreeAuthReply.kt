package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * phone is non-null in Kotlin, yet Gson can still set it to null.
 */
data class ThreeAuthReply (
    @SerializedName("phone")
    val phone: String,
    @SerializedName("forceBind")
    val forceBind: Boolean
)
