/*
 * Gives Gson the VoiceRoomPageDataReply type for VoiceRoomPageDataCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomPageDataReply

class VoiceRoomPageDataTypeToken : TypeToken<VoiceRoomPageDataReply>()
