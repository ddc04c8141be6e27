/*
 * Pairs a province string with a city string, each mapped from its own JSON key by Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Loc(
    @SerializedName("province")
    val province: String, @SerializedName("city")
    val city: String
) : Serializable
