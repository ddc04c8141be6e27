package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName

/**
 * 家族创建费用
 */
data class BeanFamilyCreateCoinReply(
    @SerializedName("Coin")
    val coin:Long
)
