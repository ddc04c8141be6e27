package com.obnetra.im.sdk.core.bean

/**
 * Content of a video message: address, cover, size in px (w, h), file size in bytes (s), length in
 * seconds, and pass, the review state the server sets. Every field has a default.
 */
data class MOMsgVideo(
    var url: String = "",
    var cover: String = "",
    var w: Int = 0,
    var h: Int = 0,
    var s: Long = 0,
    var duration: Int = 0,
    var pass: Int? = null
)
