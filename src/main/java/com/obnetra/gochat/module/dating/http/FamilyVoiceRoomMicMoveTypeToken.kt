/*
 * Captures BeanVoiceRoomJoinReply as a reflected Type for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply

class FamilyVoiceRoomMicMoveTypeToken : TypeToken<BeanVoiceRoomJoinReply>()
