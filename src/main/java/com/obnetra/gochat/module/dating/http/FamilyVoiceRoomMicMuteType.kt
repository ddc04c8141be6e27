/*
 * Gson type token that captures BeanCurrentVoiceRoomReply, the parse target of
 * FamilyVoiceRoomMicMuteCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanCurrentVoiceRoomReply

class FamilyVoiceRoomMicMuteType : TypeToken<BeanCurrentVoiceRoomReply>() {

}
