/*
 * Handles the end of a room PK2 round for MOGameListenerImpl. It parses the JSON content and, if
 * that succeeds, switches to the main thread, scales both scores down by 100, clears the helper's
 * room-PK2-playing flag and posts the result to the end event. The chat message itself is always
 * added through addMessage afterwards, even when the content was empty or unparseable.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2End
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MOGameListenerImpl.receiveRoomMulPk2End(
    game: BeanVoiceRoomGames,
    moMessage: MOMessage
) {
    val content = game.content
    val gson = Gson()
    val endMessage: RoomMulPk2End? = if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<RoomMulPk2End>(content, RoomPk2EndTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    endMessage?.let{
        withContext(Dispatchers.Main) {
            // The parsed object is changed in place, so observers of the event receive the scaled
            // score; for example, 500 arrives as 5.
            endMessage.leftScore = endMessage.leftScore/100
            endMessage.rightScore = endMessage.rightScore/100
            VoiceChatHelper.instance.isRoomPK2Playing = false
            VoiceChatEvent.roomMulPk2End().postValue(it)
        }
    }
    addMessage(moMessage)
}
