/*
 * Gson reply body whose "list" array becomes BeanMyPropDetail entries, null when absent.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanMyPropListReply(
    @SerializedName("list")
    val list: List<BeanMyPropDetail>? = null,
)
