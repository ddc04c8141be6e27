package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of the user's not yet activated noble memberships: the items, whether more pages follow,
 * the total count and the position of the next page.
 */
data class VipListReply(
    @SerializedName("items")
    var items: MutableList<UnActiveVip>? = null,
    @SerializedName("hasNext")
    val hasNext: Boolean = false,
    @SerializedName("total")
    val total: Int = 0,
    /** where the next page starts */
    @SerializedName("nextPos")
    val nextPos: Int = 0
) : Serializable
