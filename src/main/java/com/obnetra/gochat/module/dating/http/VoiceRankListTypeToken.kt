/*
 * Gives Gson the VoiceRoomRankReply type for VoiceRankListCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply

class VoiceRankListTypeToken : TypeToken<VoiceRoomRankReply>()
