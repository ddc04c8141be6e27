/*
 * Asks the voice chat helper to remove userId from the voice room, passing block through.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal suspend fun tickOutHttpBlock(
    userId: Long,
    block: Boolean
) = run {
    VoiceChatHelper.instance.tickOutVoiceRoom(
        userId,
        block
    )
}
