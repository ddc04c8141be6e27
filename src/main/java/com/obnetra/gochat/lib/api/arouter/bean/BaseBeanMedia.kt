/*
 * Open base class wrapping a media object of any type plus a mutable nowImg string.
 */
package com.obnetra.gochat.lib.api.arouter.bean

/**
 * 提供媒体类
 */
open class BaseBeanMedia(open val media: Any) {
    var nowImg = ""
}
