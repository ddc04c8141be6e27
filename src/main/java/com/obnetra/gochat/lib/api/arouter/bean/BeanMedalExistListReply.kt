/*
 * Gson-mapped reply pairing held-medal items with BeanUseMedal entries under use; either list may
 * be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 勋章
 */
data class BeanMedalExistListReply
constructor(
        @SerializedName("items")
        val items: List<BeanMedalExistListItem>? = null,
        @SerializedName("use")
        val use: List<BeanUseMedal>? = null
)
