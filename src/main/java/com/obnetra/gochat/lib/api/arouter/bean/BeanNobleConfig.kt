/*
 * Gson config that pairs authority definitions with noble entries; either list is null when its
 * key is missing.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanNobleConfig(
    @SerializedName("authorities")
    val authorities: List<BeanNobleAuthority>?,
    @SerializedName("nobleList")
    val nobleList: List<BeanNoble>?,
)
