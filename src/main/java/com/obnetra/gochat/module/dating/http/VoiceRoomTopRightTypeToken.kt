/*
 * Gives Gson the VoiceRoomTopRightReply type for VoiceRoomTopRightCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply

class VoiceRoomTopRightTypeToken : TypeToken<VoiceRoomTopRightReply>()
