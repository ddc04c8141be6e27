package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * An image to forward to a chat: its address and size in px.
 */
data class BeanForwardImage(
    val url: String,
    val width: Int,
    val height: Int
) : Serializable
