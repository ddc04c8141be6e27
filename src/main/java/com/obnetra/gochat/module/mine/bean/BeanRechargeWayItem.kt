/*
 * One entry of BeanRechargeInfoV2Reply.ways: a clientType code, an optional name, icon and single
 * offer flag, plus its own mutable product list.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanRechargeWayItem(
        @SerializedName("clientType")
        val clientType: Int,
        @SerializedName("name")
        val name: String?=null,
        @SerializedName("icon")
        val icon: String?=null,
        @SerializedName("offerFlag")
        val offerFlag: BeanOfferFlag?=null,
        @SerializedName("products")
        var products: MutableList<BeanCoinProduct>? = null,
)
