package com.obnetra.gochat.module.message.bean

/**
 * An image of the media viewer.
 */
data class BeanGalleryImage(
    val imagePath: String,
    val width: Int = 0,
    val height: Int = 0
)
