package com.obnetra.im.sdk.core.bean

/**
 * Every field has a default, so it can be built without arguments.
 */
data class MOMsgImage (
    var url: String = "", // 原图 or 缩略图
    var w: Int = 0,
    var h: Int = 0,
    var s: Long = 0,
    var o: Boolean = false, //是否原图(普通图片or原图)

)
