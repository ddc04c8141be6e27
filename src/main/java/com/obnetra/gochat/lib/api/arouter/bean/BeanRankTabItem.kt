package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 排行相关
 */
data class BeanRankTabItem(
    @SerializedName("tab")
    val tab: Int = 0,//榜单分类
    @SerializedName("tabName")
    val tabName: String = "",
    @SerializedName("subItems")
    val subItems: List<BeanRankTabSubItem>? = null
) : Serializable
