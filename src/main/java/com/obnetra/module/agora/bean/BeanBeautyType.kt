package com.obnetra.module.agora.bean

/**
 * Beauty type bean.
 */
data class BeanBeautyType(
    var lightening: Float =0f,
    var smoothness: Float=0f,
    var redness: Float=0f,
    var sharpness: Float=0f,
    var select: Boolean=false,
)
