/*
 * Suspending wrapper that passes the optional mic id to voiceRoomMicUp.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal suspend fun upWheat(micId: Int?) {
    VoiceChatHelper.instance.voiceRoomMicUp(micId)
}
