/*
 * Gson bean holding an id, a Long freezeTime and a freezeReason string.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FreezeInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("freezeTime")
    val freezeTime: Long,
    @SerializedName("freezeReason")
    val freezeReason: String
)
