/*
 * Supplies the VoiceRoomActivityListReply type that LivePreviewListCallback passes to Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomActivityListReply

class LivePreviewListToken : TypeToken<VoiceRoomActivityListReply>()
