package com.obnetra.gochat.module.mine.bean

import java.io.Serializable

/**
 * 荣誉勋章编辑页面
 */
data class BeanHonorMedalEdit(
    // 拥有的荣誉
    val ownMedals: List<BeanMedal> = emptyList(),
    // 用户用的荣誉
    val useMedals: List<BeanMedal> = emptyList(),
) : Serializable
