/*
 * Waits 300 ms, then wraps the text as a normal announcement and adds it to the shared voice chat
 * helper's messages.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import kotlinx.coroutines.delay

suspend fun VoiceChatViewModel.sendAnnounceMessage(msgAnnounce: String) {
    delay(300)
    VoiceChatHelper.instance.addMessage(VoiceChatUtils.createNormalAnnouncementMsg(msgAnnounce))
}
