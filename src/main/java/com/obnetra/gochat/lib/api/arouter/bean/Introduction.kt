/*
 * Holds an introduction text and two picture strings, each mutable and empty by default.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Introduction(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("pic1")
    var pic1: String = "",
    @SerializedName("pic2")
    var pic2: String = ""
) : Serializable
