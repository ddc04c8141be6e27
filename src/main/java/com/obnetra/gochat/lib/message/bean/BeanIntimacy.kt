/*
 * Wraps a single numeric intimacy, read from the JSON key "value".
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

data class BeanIntimacy(
        @SerializedName("value") val value: Long
)
