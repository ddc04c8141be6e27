/*
 * Gives Gson the VoiceRoomPk2DetailReply type used by Pk2DetailCallback.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.VoiceRoomPk2DetailReply

class Pk2DetailTypeToken : TypeToken<VoiceRoomPk2DetailReply>() {
}
