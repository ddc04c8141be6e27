/*
 * Supplies the VoiceRoomInfoReply type that MyRoomInfoCallback hands to Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply

class MyRoomInfoToken : TypeToken<VoiceRoomInfoReply>()
