/*
 * Supplies VoiceRoomManagerListReply as the Gson target type for RoomManagerListCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.VoiceRoomManagerListReply

class RoomManagerListTypeToken : TypeToken<VoiceRoomManagerListReply>()
