/*
 * One page of family ranking: ranked items, top members, the largest rank, and the current user's
 * family entry. While hasNext is true, nextPos is passed to request the next page.
 */
package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanFamilyRank(
    /**
     * 排名列表
     */
    @SerializedName("item")
    val item: List<BeanFamilyRankItem>? = null,
    @SerializedName("topOneMember")
    val topOneMember: List<BeanUserInfo>?=null,
    /**
     * 最大排名
     */
    @SerializedName("maxRank")
    val maxRank:Int,

    /**
     * 我家族排名信息
     */
    @SerializedName("myFamily")
    val myFamily: BeanFamilyRankItem? = null,

    /**
     * 是否还有下一页
     */
    @SerializedName("hasNext")
    val hasNext:Boolean = false,

    /**
     * 下次请求关联参数
     */
    @SerializedName("nextPos")
    val nextPos:Long = 0,
)
