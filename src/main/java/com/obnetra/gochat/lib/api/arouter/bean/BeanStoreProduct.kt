/*
 * Holds one store product read by Gson, mapping the JSON key type to propType; isCheck and
 * propInfo are mutable, unlike the other fields.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanStoreProduct(
    @SerializedName("coin")
    val coin: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("itemId")
    val itemId: Long,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("timeLimited")
    val timeLimited: Boolean,
    @SerializedName("type")
    val propType: Int,
    @SerializedName("give")
    val give: Boolean = false,
    @SerializedName("payWay")
    val payWay: Int,
    @SerializedName("extType")
    val extType:Int,
    var isCheck: Boolean = false,
    var propInfo:BeanPropsReply? = null
){

    /**
     * Matches extType against the requested kind: true matches only extType 2, false only extType
     * 1, so extType 3 returns false either way.
     */
    fun getIsGifBg(isGifBg:Boolean):Boolean {
        return if (isGifBg) extType == 2 else extType == 1
    }
}
