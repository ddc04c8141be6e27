package com.obnetra.gochat.module.message.bean

/**
 * A video of the media viewer: its cover (imagePath), length, file and size.
 */
data class BeanGalleryVideo(
    val imagePath: String,
    val duration: Int = 0,
    val videoPath: String? = null,
    val width: Int = 0,
    val height: Int = 0
)
