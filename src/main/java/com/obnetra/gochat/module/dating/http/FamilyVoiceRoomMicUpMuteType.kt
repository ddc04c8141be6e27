/*
 * Gson type token that captures BeanVoiceRoomJoinReply, the parse target of
 * FamilyVoiceRoomMicUpMuteCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply

class FamilyVoiceRoomMicUpMuteType : TypeToken<BeanVoiceRoomJoinReply>() {

}
