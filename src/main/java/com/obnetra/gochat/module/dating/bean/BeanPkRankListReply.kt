/*
 * Paged ranking reply with the caller's own entry, a nullable list of entries, and paging fields
 * hasNext and nextPos that default to false and 0.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

data class BeanPkRankListReply(
        @SerializedName("self")
        val self: BeanPkRankItem? = null,
        @SerializedName("items")
        val items: List<BeanPkRankItem>? = null,
        @SerializedName("hasNext")
        val hasNext: Boolean = false,
        @SerializedName("nextPos")
        val nextPos: Long = 0
) {

}
