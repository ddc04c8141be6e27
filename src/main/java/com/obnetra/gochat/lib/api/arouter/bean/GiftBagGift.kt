/*
 * Pairs a gift bag type with its gifts, which default to null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class GiftBagGift(
    @SerializedName("bagType")
    val bagType: GiftBagType,
    @SerializedName("gifts")
    var gifts: List<GiftInfo>? = null
)
