/*
 * Carries room, display and mode fields for an invite; only token may be null.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgDatingInvite(
    val roomId: Long = 0,
    val avatar: String = "",
    val name: String = "",
    val mode: Int = 0,
    val token: String?
)
