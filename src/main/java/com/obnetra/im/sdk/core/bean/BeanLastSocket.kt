/*
 * Holds a socket type, defaulting to 2, and a URL; it has no Gson annotations.
 */
package com.obnetra.im.sdk.core.bean

data class BeanLastSocket(
    val socketType: Int = 2,
    val url: String = ""
)
