/*
 * Gives Gson the VoiceRoomUserCurPk2InfoReply type used by MinePk2InfoCallback.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.VoiceRoomUserCurPk2InfoReply

class MinePk2InfoTypeToken : TypeToken<VoiceRoomUserCurPk2InfoReply>() {
}
