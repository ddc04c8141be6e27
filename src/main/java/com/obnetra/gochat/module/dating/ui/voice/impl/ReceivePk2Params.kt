/*
 * Parses a voice-room game message's JSON content into PK2 parameters. When that yields an object,
 * it stamps the object with the current server time and opens the games module's PK2 invite dialog
 * for the current voice chat on the main thread. Null, empty or malformed content ends the call
 * with nothing shown, after any parse error is logged.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receivePk2Params(game: BeanVoiceRoomGames) {
    val content = game.content
    val gson = Gson()
    val pk2Params: BeanPk2Params? = if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<BeanPk2Params>(content, Pk2ParamsTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    pk2Params?.let {
        // This overwrites any createTime carried in the payload with the server-clock time at
        // which the message was received.
        it.createTime = MTimeUtils.getServerMillis()
        withContext(Dispatchers.Main) {
            AroHelper.Games.getGamesService()
                .showPk2InviteDialog(it, VoiceChatHelper.instance.voiceChatId)
        }
    }
}
