/*
 * Gives Gson the VoiceRoomOnlineUserReply type for VoiceOnlineUserCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply

class VoiceOnlineUserTypeToken : TypeToken<VoiceRoomOnlineUserReply>()
