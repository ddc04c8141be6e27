/*
 * Wraps a hot-live preview as a multi-type list entry: type 1 marks a data entry and type 0 a
 * "more" entry, and itemType returns type unchanged.
 */
package com.obnetra.gochat.module.dating.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 热门直播预览项
 */
data class HotLivePreviewItem<T>(val type: Int = TYPE_DATA, val item: T? = null) :
    MultiItemEntity {
    override val itemType: Int get() = type

    companion object {
        const val TYPE_DATA = 1
        const val TYPE_MORE = 0
    }

}
