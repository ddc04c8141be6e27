/*
 * Wraps any media object together with a mutable current-image string.
 */
package com.obnetra.gochat.lib.album.gallery

open class BaseBeanMedia(open val media: Any) {
    var nowImg = ""
}
