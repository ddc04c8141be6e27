/*
 * Wraps the ranked entries that a reply returns under the JSON key "list".
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BffRankLastTopReply(
    @SerializedName("list")
    val list: ArrayList<BffRankItem>
)
