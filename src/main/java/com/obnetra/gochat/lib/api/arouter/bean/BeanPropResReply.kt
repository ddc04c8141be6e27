/*
 * Wraps a sync reply: the lastSyncTime stamp and an optional list of prop replies.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanPropResReply(
    @SerializedName("lastSyncTime")
    val lastSyncTime:Long,
    @SerializedName("items")
    val items:List<BeanPropsReply>?=null,
)
