/*
 * Pairs an optional payload of any type with a row type for a multi-type list adapter.
 */
package com.valtador.hlah.module.games.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GameTabListBean<T>(
    val type: Int = TYPE_GAME_HEAD,
    val data: T? = null
) : MultiItemEntity {
    companion object {
        const val TYPE_GAME_HEAD = 1
        const val TYPE_BALOOT_HEAD = 2
        const val TYPE_GAME_NORMAL_ITEM = 3
        const val TYPE_BALOOT_NORMAL_ITEM = 4
        const val TYPE_BALOOT_EMPTY = 5
    }

    /**
     * Exposes type, one of the TYPE_ constants above, as the adapter's itemType.
     */
    override val itemType: Int
        get() = type
}
