/*
 * One guild entry read from JSON; a missing cover or name stays null, and a missing id or
 * memberNum becomes zero.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName

data class BeanGuildItem(
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("id") val id: Long = 0,
    @SerializedName("memberNum") val memberNum: Int = 0,
    @SerializedName("name") val name: String? = null,
)
