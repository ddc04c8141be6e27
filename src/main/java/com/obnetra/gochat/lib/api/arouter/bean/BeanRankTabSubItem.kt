/*
 * Serializable so that a BeanRankTabItem holding a list of these can be serialized whole.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanRankTabSubItem(
    @SerializedName("id")
    val id: Int = 0,//榜单id
    @SerializedName("name")
    val name: String = "",
    @SerializedName("rank")
    val rank: Int = 0,//排序位置
) : Serializable
