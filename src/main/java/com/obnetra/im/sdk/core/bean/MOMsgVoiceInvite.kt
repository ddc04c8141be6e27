package com.obnetra.im.sdk.core.bean

/**
 * Content of a voice-room invitation message: the room, its cover and its name.
 */
data class MOMsgVoiceInvite(
    val roomId: Long = 0,
    val avatar: String? = "",
    val name: String? = ""
)
