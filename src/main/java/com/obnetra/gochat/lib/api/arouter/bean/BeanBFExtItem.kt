/*
 * Pairs a nullable user entry with a nullable relation string, both read by Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanBFExtItem(
    @SerializedName("user")
    val user: BannerExtItem? = null,
    @SerializedName("relation")
    val relation: String? = null
)
