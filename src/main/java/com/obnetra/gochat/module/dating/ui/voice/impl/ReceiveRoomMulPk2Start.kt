/*
 * Parses a room PK2 start message from the game's JSON content. On the main thread it divides both
 * scores by 100, marks VoiceChatHelper as playing room PK2 and posts the message to the start
 * event. Unlike the end handler, it adds no chat message, and empty or bad content does nothing
 * beyond logging.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2Start
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receiveRoomMulPk2Start(game: BeanVoiceRoomGames) {
    val content = game.content
    val gson = Gson()
    val message: RoomMulPk2Start? = if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<RoomMulPk2Start>(content, RoomPk2StartTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    message?.let{
        withContext(Dispatchers.Main) {
            message.leftScore = message.leftScore/100
            message.rightScore = message.rightScore/100
            // The flag is set before posting, so observers that read it while handling the event
            // already see the round as running.
            VoiceChatHelper.instance.isRoomPK2Playing = true
            VoiceChatEvent.roomMulPk2Start().postValue(message)
        }
    }
}
