package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils

/**
 * @property   id               贵族id
 * @property   name             贵族名称
 * @property   nameIcon         名字图标
 * @property   bigIcon          大图
 * @property   authorities      权限列表
 * @property   products         商品列表
 */
data class BeanNobleItem(
        @SerializedName("authorities") val authorities: List<Int>?,
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("nameIcon") val nameIcon: String,
        @SerializedName("products") val products: List<BeanNobleProduct>?
) {
    /**
     * Looked up from id on each read, so it holds for items Gson made without the constructor; a
     * null from getNobleRectIcon becomes an empty string, so bigIcon is never null.
     */
    val bigIcon get() = UniversalBadgeUtils.getNobleRectIcon(id) ?: ""
}
