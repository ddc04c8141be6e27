/*
 * Wraps a CP or BFF payload as a multi-type list item whose adapter view type is the type field.
 */
package com.obnetra.gochat.module.dating.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * scrolled is mutable per-item state kept next to the immutable payload.
 */
data class CpAndBffBean<T>(val type: Int = TYPE_CP, val data: T? = null,var scrolled:Boolean=false) :
    MultiItemEntity {
    override val itemType: Int
        get() {
            return type
        }

    companion object {
        const val TYPE_CP = 1
        const val TYPE_BFF = 2
    }
}
