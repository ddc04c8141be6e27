/*
 * Pairs a name string with an Int num, both read from JSON.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class SendConfig(
    @SerializedName("name") val name : String,
    @SerializedName("num") val num : Int
)
