package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//我的礼包背包
data class BeanGiftPackInfo(
    /**
     * 优惠礼包
     */
    @SerializedName("package") val giftPack: BeanGiftPackItem? = null,
    /**
     * 购买数量
     */
    @SerializedName("purchasedNum") var purchasedNum: Int,
    var isSelect: Boolean = false
) : Serializable
