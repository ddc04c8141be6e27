/*
 * Wraps an optional list of prop details together with a size count.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanUserItemInfo(
    @SerializedName("items") val items: List<BeanMyPropDetail>? = null,
    @SerializedName("size") val size: Int = 0
)
