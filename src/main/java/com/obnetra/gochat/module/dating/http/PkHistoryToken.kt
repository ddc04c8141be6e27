/*
 * Supplies the VoiceRoomPkHistoryReply type that PkHistoryCallback passes to Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryReply

class PkHistoryToken : TypeToken<VoiceRoomPkHistoryReply>()
