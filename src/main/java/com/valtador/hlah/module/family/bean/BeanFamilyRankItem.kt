/*
 * One ranked family whose value depends on the ranking type. The mutable maxRank defaults to 0 and
 * can take the page's largest rank.
 */
package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily

data class BeanFamilyRankItem(
    @SerializedName("family")
    val family:BeanFamily,

    @SerializedName("rank")
    val rank:Int,

    /**
     * 家族对应值 依据排名不同而不同
     */
    @SerializedName("value")
    val value:Long,

    /**
     * 变量最大值 方便数据处理
     */
    var maxRank:Int = 0
){

}
