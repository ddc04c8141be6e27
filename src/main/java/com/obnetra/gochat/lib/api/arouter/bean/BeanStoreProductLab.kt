/*
 * Holds one store category read by Gson, with its parent id, rank and a product list that may be
 * null; JSON key type2 maps to propType.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanStoreProductLab(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: Long,
    @SerializedName("products")
    val products: List<BeanStoreProduct>?=null,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("type2")
    val propType: Int,
    var hasChild:Boolean = false
)
