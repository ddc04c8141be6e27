/*
 * Passes a position, which may be null, and a user id to the voice helper's mic-down call.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class DownWheat(private val position: Int?, private val userId: Long) {
    suspend fun run() {
        VoiceChatHelper.instance.voiceRoomMicDown(position, userId)
    }
}
