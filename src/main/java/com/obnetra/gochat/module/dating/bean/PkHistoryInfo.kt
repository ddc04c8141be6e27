/*
 * Wraps PK history data as a multi-type list item; itemType returns type, which defaults to
 * TYPE_NORMAL, with TYPE_END as the other kind.
 */
package com.obnetra.gochat.module.dating.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PkHistoryInfo<T>(val type: Int = TYPE_NORMAL, val data: T? = null) :
    MultiItemEntity {
    override val itemType: Int get() = type

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_END = 2
    }

}
