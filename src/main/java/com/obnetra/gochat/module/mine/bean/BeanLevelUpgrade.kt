package com.obnetra.gochat.module.mine.bean

/**
 * 荣誉等级-特权预览
 */
data class BeanLevelUpgrade(
    val imgRes: Int,
    val name: String
)
