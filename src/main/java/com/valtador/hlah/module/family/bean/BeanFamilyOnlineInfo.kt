/*
 * One page of a family's online members with total and online counts. When hasNext is true,
 * nextPos is sent back to get the next page.
 */
package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember

data class BeanFamilyOnlineInfo(
    @SerializedName("totalNum")
    val totalNum: Int = 0,//全部成员数
    @SerializedName("onlineNum")
    val onlineNum: Int = 0,//在线人员数量
    @SerializedName("nextPos")
    val nextPos: Int = 0,// 下次发起请求的时候传递
    @SerializedName("hasNext")
    val hasNext: Boolean = false,//是否还有更多
    @SerializedName("onlineInfo")
    val onlineInfo: List<FamilyMember>? = null

)
