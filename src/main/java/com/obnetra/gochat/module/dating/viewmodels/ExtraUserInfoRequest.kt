/*
 * Fetches the extra voice-room info for one user in one room by calling DatingSocketApi directly
 * and returning its BeanResult unchanged.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply
import com.obnetra.gochat.module.dating.http.DatingSocketApi

suspend fun requestExtraUserInfo(roomId: Long, userId: Long): BeanResult<VoiceRoomExtraUserInfoReply> {
    return DatingSocketApi.voiceRoomExtraUserInfo(roomId, userId)
}
