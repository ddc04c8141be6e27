/*
 * Data holder for a preview that pairs an MOResType with optional url or path, size, four corner
 * strings and a bubble color, all defaulting to zero, null or empty.
 */
package com.valtador.props.bean

data class BeanPreview constructor(
    val type: MOResType,
    val previewType: Int = 0,
    val url: String? = null,
    val path: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val rightTop: String = "",
    val rightBottom: String = "",
    val leftTop: String = "",
    val leftBottom: String = "",
    val bubbleColor: String = ""
)
