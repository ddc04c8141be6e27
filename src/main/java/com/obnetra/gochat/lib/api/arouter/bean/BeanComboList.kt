/*
 * Gson-mapped combo entry with id, combo and type numbers; src and color default to empty strings,
 * and only color is mutable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BeanComboList(
    @SerializedName("id") val id: Long,
    @SerializedName("combo") val combo: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("src") val src: String = "",
    @SerializedName("color") var color: String = ""
) : Serializable
