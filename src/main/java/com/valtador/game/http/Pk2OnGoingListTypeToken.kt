/*
 * Exposes the VoiceRoomPk2CurListReply type through its type property for Gson parsing.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.VoiceRoomPk2CurListReply

class Pk2OnGoingListTypeToken : TypeToken<VoiceRoomPk2CurListReply>() {
}
