package com.obnetra.gochat.lib.api.arouter.bean

/**
 * A video shown in the media pager: its cover (imagePath), length, address and size in px.
 */
data class BeanGalleryVideo(
    var imagePath: String?,
    var duration: Int = 0,
    var videoPath: String?,
    var width: Int = 0,
    var height: Int = 0
) : java.io.Serializable
