/*
 * Wraps one cell of the sign-in grid for a multi-type adapter; itemType returns type, which picks
 * the cell's view and, in TaskSignDialog, its span width.
 */
package com.obnetra.lib.task.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BeanDailySignItem<out T>(
    val type: Int = TYPE_SIGN_NORMAL,
    val today: Boolean = false,
    val data: T? = null,
) : MultiItemEntity {
    override val itemType: Int
        get() = type

    companion object {
        /**
         * 正常领取
         */
        const val TYPE_SIGN_NORMAL = 1

        /**
         * 两倍领取
         */
        const val TYPE_SIGN_TWICE = 2

        /**
         * 第四天领取
         */
        const val TYPE_SIGN_FOUR = 3
    }
}
