package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * A video to forward to a chat: address, cover, size in px, file size in bytes and length.
 */
data class BeanForwardVideo(
    val url: String,
    val cover: String,
    val width: Int,
    val height: Int,
    val size: Long,
    val duration: Int
) : Serializable
