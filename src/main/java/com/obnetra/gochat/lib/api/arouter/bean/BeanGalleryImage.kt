package com.obnetra.gochat.lib.api.arouter.bean

/**
 * A picture shown in the media pager.
 */
data class BeanGalleryImage(
    var imagePath: String?,
    var width: Int = 0,
    var height: Int = 0
) : java.io.Serializable {
    /** Nothing to preview before the picture itself. */
    val videoPath: String? get() = null
}
