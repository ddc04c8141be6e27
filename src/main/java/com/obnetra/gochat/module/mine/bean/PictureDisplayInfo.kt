/*
 * Generic multi-type row: type defaults to TYPE_PICTURE and photo to null, and itemType returns
 * type unchanged.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PictureDisplayInfo<T>(
    val type: Int = TYPE_PICTURE,
    val photo: T? = null,
) : MultiItemEntity {
    override val itemType: Int get() {
        return type
    }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_PICTURE = 2
    }
}
