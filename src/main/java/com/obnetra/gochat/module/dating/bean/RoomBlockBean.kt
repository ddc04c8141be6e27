/*
 * Wraps room block data as a multi-type list item; itemType returns type, which defaults to
 * TYPE_NORMAL or can be TYPE_HEAD, and data may be null.
 */
package com.obnetra.gochat.module.dating.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RoomBlockBean<T>(val type: Int = TYPE_NORMAL, val data: T? = null) :
    MultiItemEntity {
    override val itemType: Int get() = type

    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_NORMAL = 2
    }

}
