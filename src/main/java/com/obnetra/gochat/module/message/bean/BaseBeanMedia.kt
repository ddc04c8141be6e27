package com.obnetra.gochat.module.message.bean

/**
 * One page of the media viewer: the image or video it shows.
 */
open class BaseBeanMedia(open val media: Any) {
    /** The image path shown right now */
    var nowImg = ""
}
