/*
 * Holds one noble product parsed by Gson from JSON, with its price, days, coin, store-specific ids
 * and a nullable list of extra entries.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Only isCheck and
 * payType are var, so they can change after parsing. Serializable lets instances pass through Java
 * serialization.
 */
data class BeanNobleProduct(
    @SerializedName("days")
    val days: Int=0,
    @SerializedName("giveCoin")
    val giveCoin: Int=0,
    @SerializedName("iapId")
    val iapId: String? = "",
    @SerializedName("iapPrice")
    val iapPrice: Int=0,
    @SerializedName("nobleId")
    val nobleId: Int=0,
    @SerializedName("price")
    val price: Long=0,
    @SerializedName("productId")
    val productId: Int=0,
    @SerializedName("rank")
    val rank: Int=0,
    @SerializedName("showDuration")
    val showDuration: String? = "",
    @SerializedName("gapProductId")
    val gapProductId:String? ="",
    @SerializedName("huaweiId")
    val huaweiId:String?="",
    @SerializedName("extra")
    val extraInfo:List<BeanRechargerExtra>? = emptyList(),
    @SerializedName("coin")
    val coin:Long=0,
    var isCheck: Boolean = false,
    var payType: Int = 0
):Serializable
