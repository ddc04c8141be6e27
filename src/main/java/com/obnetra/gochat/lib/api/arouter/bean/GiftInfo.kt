/*
 * Holds one gift as Gson reads it from JSON, with each constructor property filled from the key
 * named in its annotation. GiftInfo is Serializable, so it can travel whole, together with its
 * nested realGift, GiftWeekStarInfo and BeanComboCfg. The properties declared in the class body
 * carry the gift-box data on top of the gift itself.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftStatus
import java.io.Serializable

/**
 * On the JVM the staticSrc getter is renamed to staticSrcValue so it does not clash with the
 * explicit getStaticSrc(). The body properties are left out of equals, hashCode, copy and
 * toString, so two gifts that differ only in box data compare equal.
 */
data class GiftInfo(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("nameEng")
    val nameEng: String?,
    @SerializedName("staticSrc")
    @get:JvmName("staticSrcValue")
    val staticSrc: String = "",
    @SerializedName("dynamicSrc")
    val dynamicSrc: String? = "",
    @SerializedName("coin")
    val coin: Long,
    @SerializedName("intimacy")
    val intimacy: Long,
    @SerializedName("badgeSrc")
    val badgeSrc: String?,
    @SerializedName("soundEffect")
    val soundEffect: Boolean,
    @SerializedName("float")
    val float: Boolean,
    @SerializedName("bannerCfg")
    val bannerCfg: String?,
    @SerializedName("comboCfg")
    val comboCfg: BeanComboCfg?,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("format")
    val format: Int,
    @SerializedName("status")
    val status: Int = GiftStatus.gs_normal.status,
    @SerializedName("updateTime")
    val updateTime: Long,
    @SerializedName("createAt")
    val createAt: Long,
    @SerializedName("giveNum")
    val giveNum: Long,

    // 星级礼物标签
    var isWeek: Int = 0,
    @SerializedName("giftWeekStarInfo")
    var giftWeekStarInfo: GiftWeekStarInfo?
) : Serializable {

    // 礼物盒对应的礼物
    @SerializedName("realGift")
    var realGift: GiftInfo? = null

    // 礼物盒 数量
    @SerializedName("bagNum")
    var bagNum: Int? = 0

    //礼物盒id
    @SerializedName("bagId")
    var bagId: Long? = 0

    /** getStaticSrc(): the same as staticSrc. */
    fun getStaticSrc(): String = staticSrc

}
