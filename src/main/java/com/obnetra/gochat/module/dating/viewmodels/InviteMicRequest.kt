/*
 * Sends a mic invite for a user through the shared VoiceChatHelper instance and returns its
 * BeanResult as is.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

suspend fun inviteMicRequest(userId: Long): BeanResult<Any> {
    return VoiceChatHelper.instance.voiceRoomInviteMic(userId)
}
