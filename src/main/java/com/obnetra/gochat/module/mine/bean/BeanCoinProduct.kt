/*
 * Describes one purchasable coin product parsed by Gson: price, base and extra coins,
 * first-purchase bonus data, several store product identifiers, and a mutable checked flag for
 * selection in a list.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson builds instances without running Kotlin defaults, so extraInfo
 * can be null when its key is absent.
 */
data class BeanCoinProduct(
    @SerializedName("coin")
    val coin: Long,
    @SerializedName("extCoin")
    val extCoin: Long,
    @SerializedName("extFlag")
    val extFlag: String?,
    @SerializedName("firstExtGive")
    val firstExtGive: List<String>?,
    @SerializedName("iapProductId")
    val iapProductId: String,
    @SerializedName("isFirst")
    val isFirst: Boolean,
    @SerializedName("payLimit")
    val payLimit: Int,
    @SerializedName("price")
    val price: Long,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("firstExtCoin")
    val firstExtCoin: Long,
    @SerializedName("gapProductId")
    val gapProductId: String?,
    @SerializedName("extra")
    var extraInfo: List<BeanRechargerExtra>? = emptyList(),
    @SerializedName("huaweiProductId")
    val huaweiProductId: String?,
    @SerializedName("clientType")
    val clientType: Int
) {
    // UI selection state, kept out of equals/hashCode/copy
    var isChecked: Boolean = false
}
