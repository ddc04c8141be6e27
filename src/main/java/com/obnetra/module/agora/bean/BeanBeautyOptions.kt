package com.obnetra.module.agora.bean

/**
 * Beauty options bean.
 */
data class BeanBeautyOptions(
    val name: String = "",
    val icon: Int,
    var select: Boolean = false,
    var process: Float = 0.5f
)
