/*
 * Generic page of results: the items, the position to request next, and whether more pages follow.
 */
package com.obnetra.gochat.module.moments.http

import com.google.gson.annotations.SerializedName

data class CommonList<T>(
    @SerializedName("items")
    val items : List<T>? = ArrayList(),
    @SerializedName("nextPos")
    val nextPos : Long,
    @SerializedName("hasNext")
    val hasNext : Boolean
) {
}
