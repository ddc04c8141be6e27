/*
 * Wraps the list of IndexItem entries that Gson reads from the JSON key items.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class IndexCfg(
    @SerializedName("items")
    val items: List<IndexItem>
)
