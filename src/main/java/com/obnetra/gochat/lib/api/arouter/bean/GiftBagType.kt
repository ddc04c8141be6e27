/*
 * Describes a gift bag by id, name and rank, with the id defaulting to -1.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class GiftBagType(
    @SerializedName("id")
    val id:Long=-1,
    @SerializedName("name")
    val name: String,
    @SerializedName("rank")
    val rank: Int
)
