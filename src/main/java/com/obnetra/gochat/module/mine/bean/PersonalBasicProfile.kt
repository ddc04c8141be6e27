/*
 * Row for a multi-type list adapter; type defaults to TYPE_PROFILE, and name and content default
 * to empty.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PersonalBasicProfile(
    val type: Int = TYPE_PROFILE,
    val name: String = "",
    val content: String = "",
) : MultiItemEntity {

    /**
     * Returns the constructor's type unchanged, so any Int passes through unchecked.
     */
    override val itemType: Int get() {
        return type
    }

    companion object {
        const val TYPE_EXPAND = 1
        const val TYPE_PROFILE = 2
    }
}
