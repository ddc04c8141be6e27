/*
 * Parsed login result; lacking a no-arg constructor, Gson skips Kotlin defaults, so a missing
 * phone key leaves null rather than 0.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationItem(
    @SerializedName("city")
    val city: String,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String
) : Serializable
