/*
 * Gives Gson the BeanVoiceRoomJoinReply type for FamilyVoiceRoomMicDownSocketCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply

class FamilyVoiceRoomMicDownTypeToken : TypeToken<BeanVoiceRoomJoinReply>()
