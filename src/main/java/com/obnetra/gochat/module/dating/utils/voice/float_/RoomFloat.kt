package com.obnetra.gochat.module.dating.utils.voice.float_

/**
 * 挂载 float 需要的数据
 */
data class RoomFloat(
    val type: Int,
    val data: Any,
    val expireTime: Long
)
