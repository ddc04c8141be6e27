/*
 * Supplies the VoiceRoomPkHistoryItem type that PkHistoryDetailCallback passes to Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryItem

class PkHistoryDetailToken : TypeToken<VoiceRoomPkHistoryItem>()
