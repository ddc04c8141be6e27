/*
 * Pairs non-null data with a type, which becomes itemType once, when the object is built.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BeanMultiItemData<T>(val type: Int, val data: T) : MultiItemEntity {
    override val itemType: Int = type
}
