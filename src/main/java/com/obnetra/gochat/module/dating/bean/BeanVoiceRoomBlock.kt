/*
 * Records one voice-room block: the blocked user, the operation time, an optional manager and an
 * integer type.
 */
package com.obnetra.gochat.module.dating.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanVoiceRoomBlock(
    val user: BeanUserInfo,
    val opTime: Long,
    val manager: BeanUserInfo?,
    val type: Int
)
