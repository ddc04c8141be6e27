/*
 * Holds a paging reply shaped like CoupleRankReply, but its list is a non-null intimacyFriend list
 * of CoupleInfoItem2 entries, and it has no myCouple field.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CoupleRankReply2(
    @SerializedName("intimacyFriend")
    val intimacyFriend: ArrayList<CoupleInfoItem2>,
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("nextPos")
    val nextPos: Long
)
