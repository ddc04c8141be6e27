package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * A voice room to forward to a chat as an invitation.
 */
data class BeanForwardVoiceRoom(
    val roomId: Long,
    val avatar: String,
    val name: String
) : Serializable
