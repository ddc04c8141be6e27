/*
 * Every field is nullable and defaults to null, so callers must handle a missing hasNext, members
 * or nextPos.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FamilyMembersReply(
    @SerializedName("hasNext")
    val hasNext: Boolean? = null,
    @SerializedName("members")
    val members: List<FamilyMember>? = null,
    @SerializedName("nextPos")
    val nextPos: Long? = null
)
