/*
 * Tags a nullable item with a view type so the adapter library can place it in a multi-type list.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Constructing it with no arguments gives a TYPE_DATA row with a null item.
 */
data class BeanMultiItem<T>(val type: Int = TYPE_DATA, val item: T? = null) : MultiItemEntity {
    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_DATA = 2
    }
}
