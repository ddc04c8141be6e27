/*
 * Supplies the VoiceRoomPkInfoReply type that PkInfoCallback hands to Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply

class PkInfoToken : TypeToken<VoiceRoomPkInfoReply>()
