package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * 礼物商店商品分类响应
 */
data class BeanStoreListReply(
        @SerializedName(value = "labs")
        val labs: List<BeanStoreProductLab>? = null
)
