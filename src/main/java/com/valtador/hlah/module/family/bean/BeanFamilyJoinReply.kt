package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName

/**
 * 申请加入家族成功后返回
 */
data class BeanFamilyJoinReply(
    /**
     * 是否需要审核
     */
    @SerializedName("audit")
    val audit:Boolean,
    /**
     * 是否已加入过家族或发起过家族申请
     */
    @SerializedName("join")
    val join:Boolean
)
