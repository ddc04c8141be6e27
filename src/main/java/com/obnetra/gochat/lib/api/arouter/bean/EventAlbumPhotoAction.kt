/*
 * Pairs an integer event type with a photo that may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventAlbumPhotoAction(
    /**
     * event type
     */
    val type: Int,
    val photo: BeanPhoto?
)
