/*
 * Holds one owned item and its purchase and validity details, mapped from JSON keys by
 * @SerializedName. createTime and expireAt are in milliseconds. Some keys map to renamed fields:
 * src fills resourceSrc and type fills itemType.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanMyPropDetail(
        /**
         * 创建时间(ms)
         */
        @SerializedName("createTime")
    val createTime: Long = 0,
        /**
         * 有效期
         */
        @SerializedName("duration")
    val duration: Int= 0,
        /**
         * 过期时间(ms)
         */
        @SerializedName("expireAt")
    val expireAt: Long=0,
        /**
         * 用户道具ID
         */
        @SerializedName("id")
    val id: Long=0,
        /**
         * 该道具是否在使用
         */
        @SerializedName("inUse")
    val inUse: Boolean=false,
        /**
         * 道具ID
         */
        @SerializedName("itemId")
    val itemId: Long=0,
        /**
         * 是否限时
         */
        @SerializedName("timeLimited")
    val timeLimited: Boolean= false,
        /**
         * 道具价格(金币)
         */
        @SerializedName("coin")
    val coin: Int = 0,
        /**
         * 是否是系统赠送
         */
        @SerializedName("give")
    val give: Boolean=false,
        /**
         * 商品ID
         */
        @SerializedName("productId")
    val productId: Long=0,
        /**
         * 道具资源链接
         */
        @SerializedName("src")
    val resourceSrc: String="",
        /**
         * 是否支持续费
         */
        @SerializedName("renew")
    val renew: Boolean=false,
        /**
         * 续费天数
         */
        @SerializedName("renewDay")
    val renewDay: Long=0,
        var propInfo: BeanPropsReply? = null,
        /**
         * 道具type
         */
        @SerializedName("type")
        var itemType: Int = 0,
        /**
         * 付费方式
         */
        @SerializedName("payWay")
        val payWay: Int = 0,
        var isGifBg: Boolean = false,
        var isFreeItem: Boolean = false,
        var noResource: Boolean = false
) {
    /**
     * Builds an entry from only a type and a resource flag. For example, BeanMyPropDetail(3) gives
     * itemType 3, noResource false, id 0 and an empty resourceSrc.
     */
    constructor(type: Int, noResource: Boolean = false) : this(itemType = type, noResource = noResource)
}
