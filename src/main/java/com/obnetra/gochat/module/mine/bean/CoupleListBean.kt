/*
 * Wraps one row of a multi-type list: type picks the row kind, data holds its payload.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CoupleListBean<T> constructor(
    /*展示分组*/
    val type: Int = TYPE_NORMAL_ITEM,
    val data: T? = null
) : MultiItemEntity {
    companion object {
        const val TYPE_DAY_HEAD = 1
        const val TYPE_WEEK_HEAD = 2
        const val TYPE_NORMAL_ITEM = 3
        const val TYPE_EMPTY = 4
    }

    /**
     * Returns type unchanged, so rows built without a type count as TYPE_NORMAL_ITEM.
     */
    override val itemType: Int get() {
        return type
    }

}
