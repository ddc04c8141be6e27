/*
 * Lists binding entries; items is nullable, so callers must handle a missing list.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BindListReply(
    @SerializedName("items")
    val items: ArrayList<BindItem>?
)
