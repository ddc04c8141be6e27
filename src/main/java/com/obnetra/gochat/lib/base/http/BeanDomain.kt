package com.obnetra.gochat.lib.base.http

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so this class has a no-argument constructor.
 * Gson runs it, and fields missing from the reply keep their defaults.
 */
data class BeanDomain(

    /*APP当前版本*/
    @SerializedName("appVer")
    val appVer: Int = 0,

    /*主域名*/
    @SerializedName("gs")
    val gs: MutableList<String> = mutableListOf(),

    @SerializedName("socket")
    val socket: MutableList<String> = mutableListOf(),

    @SerializedName("shareAddr")
    val shareAddr: List<String> = emptyList(),

    @SerializedName("syncAddr")
    var syncAddr: MutableList<String> = mutableListOf(),

    @SerializedName("customer")
    var customer: List<String> = emptyList(),

    @SerializedName("guild")
    var guild: List<String> = emptyList(),

    @SerializedName("coin_merchant")
    var coinMerchant: List<String> = emptyList(),

    @SerializedName("baloot")
    var baloot: String = "",

    /*时间戳*/
    @SerializedName("timestamp")
    val timestamp: Long = 0,

    /*外网中转域名*/
    @SerializedName("ip")
    val ip: String = "",

    /*baloot IP*/
    @SerializedName("balootIp")
    var balootIp: String = "",

    /*短超时时间*/
    @SerializedName("shortTimeout")
    val shortTimeout: Long = 0,

    /*长超时时间*/
    @SerializedName("longTimeout")
    val longTimeout: Long = 0,

    /*资源域名列表*/
    @SerializedName("picDomainName")
    var resourceDomain: MutableList<String> = mutableListOf(),

    @SerializedName("rouletteUrl")
    var rouletteUrl: List<String> = emptyList(),
)
