/*
 * Gives Gson the VoiceRoomPkInfoReply type used by EndPkSocketCallback's payload parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply

class EndPkTypeToken : TypeToken<VoiceRoomPkInfoReply>()
