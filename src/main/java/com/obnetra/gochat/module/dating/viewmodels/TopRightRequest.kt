/*
 * Fetches the room's top-right data through VoiceChatHelper. When the helper returns null, a
 * default BeanResult takes its place, so the caller always gets a result object.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal class TopRightRequest : suspend () -> BeanResult<VoiceRoomTopRightReply> {
    override suspend fun invoke(): BeanResult<VoiceRoomTopRightReply> {
        return VoiceChatHelper.getInstance().getVoiceRoomTopRight() ?: BeanResult()
    }
}
