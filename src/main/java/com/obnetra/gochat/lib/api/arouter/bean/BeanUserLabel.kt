/*
 * Describes a user label by color, id, name and rank, read from JSON keys of the same names.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanUserLabel(
    @SerializedName("color") val color: String,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("rank") val rank: Long,
)
