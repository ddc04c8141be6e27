/*
 * Describes one index entry with id, rank and name from JSON; calling and callMatch are mutable
 * flags that default to false.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class IndexItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("calling")
    var calling: Boolean = false,
    @SerializedName("callMatch")
    var callMatch: Boolean = false
)
