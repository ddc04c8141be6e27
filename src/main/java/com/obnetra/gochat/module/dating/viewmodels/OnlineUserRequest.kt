/*
 * Fetches the online users of whichever voice room the shared VoiceChatHelper currently holds. It
 * reads the room id at each call, not at construction, so one instance follows room changes.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal class OnlineUserRequest : suspend () -> BeanResult<VoiceRoomOnlineUserReply> {
    override suspend fun invoke(): BeanResult<VoiceRoomOnlineUserReply> {
        val voiceChatId = VoiceChatHelper.getInstance().getVoiceChatId()
        return DatingSocketApi.getVoiceOnlineUser(voiceChatId)
    }
}
