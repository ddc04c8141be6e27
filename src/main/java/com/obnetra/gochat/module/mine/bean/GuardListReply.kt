/*
 * One page of guard entries whose list may be null; it has the same nextPos and hasNext fields as
 * PaginationData but does not implement it.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo

data class GuardListReply(
    @SerializedName("list") val list: MutableList<GuardInfo>?,
    @SerializedName("nextPos") val nextPos: Long,
    @SerializedName("hasNext") val hasNext: Boolean
)
