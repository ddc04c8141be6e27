/*
 * Decodes a multi-PK score update from a voice room game message and scales both scores down by
 * 100 on the main thread. It then posts the update to roomMulPk2ValueUpdate. Empty or unparsable
 * content posts nothing.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ValueUpdate
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.event.VoiceChatEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MOGameListenerImpl.updatePkValues(
    game: BeanVoiceRoomGames,
) {
    val content = game.content
    val gson = Gson()
    val result = if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<RoomMulPk2ValueUpdate>(content, RoomMulPk2ValueUpdateToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else null
    result?.let {
        withContext(Dispatchers.Main) {
            // The decoded object is changed in place before posting, so a raw score of 2500 is
            // delivered as 25.
            it.leftScore = it.leftScore / 100
            it.rightScore = it.rightScore / 100
            VoiceChatEvent.roomMulPk2ValueUpdate().postValue(it)
        }
    }
}
