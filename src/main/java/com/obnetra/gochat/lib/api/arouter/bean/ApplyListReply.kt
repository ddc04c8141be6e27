/*
 * Wraps a single Long read from the JSON key size.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class ApplyListReply(
    @SerializedName("size")
    val size: Long
)
