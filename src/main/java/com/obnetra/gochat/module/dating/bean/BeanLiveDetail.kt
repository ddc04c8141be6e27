/*
 * Wraps one list entry as a MultiItemEntity, so a multi-type adapter can pick its title, user or
 * room layout from type.
 */
package com.obnetra.gochat.module.dating.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BeanLiveDetail<T>(val type: Int = TYPE_USER, val data: T? = null) : MultiItemEntity {
    override val itemType: Int get() = type

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_USER = 2
        const val TYPE_ROOM = 3
    }
}
