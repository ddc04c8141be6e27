package com.obnetra.gochat.module.message.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of a room's online members: 1 VIP header, 2 normal header, 3 VIP user, 4 normal user.
 */
data class VoiceOnlineMemberBean<T>(
    val type: Int,
    val data: T? = null
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
