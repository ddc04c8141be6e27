/*
 * Holds a page of RelationshipItem entries together with the hasNext flag and nextPos value read
 * from the same JSON reply.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanRelationshipReply(
        @SerializedName("items")
        val items: ArrayList<RelationshipItem>,
        @SerializedName("hasNext")
        val hasNext: Boolean,
        @SerializedName("nextPos")
        val nextPos: Long
)
