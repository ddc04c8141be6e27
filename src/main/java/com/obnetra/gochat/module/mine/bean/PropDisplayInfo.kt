/*
 * Wraps an optional prop as a multi-type list entry; itemType returns type, so TYPE_ADD and
 * TYPE_PROP rows can differ.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PropDisplayInfo<T>(
    val type: Int = TYPE_PROP,
    val prop: T? = null
) : MultiItemEntity {
    companion object {
        const val TYPE_ADD = 1
        const val TYPE_PROP = 2
    }

    override val itemType: Int
        get() = type
}
