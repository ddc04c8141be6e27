/*
 * Parses a voice-room game message's JSON content into a PK2 value update and forwards it to the
 * games module on the main thread. Null, empty or unparseable content is dropped, after any parse
 * error is logged, so no update reaches the panel.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ValueUpdate
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receivePk2ValueUpdate(game: BeanVoiceRoomGames) {
    val content = game.content
    val gson = Gson()
    val pkValueUpdate: BeanPk2ValueUpdate? = if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<BeanPk2ValueUpdate>(content, PkValueUpdateTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    pkValueUpdate?.let {
        // Only the hand-off to the games service is moved to the main thread; parsing stays on the
        // caller's context.
        withContext(Dispatchers.Main) {
            showPk2ValueUpdate(it)
        }
    }
}

/**
 * Hands the update to the games module, which refreshes its open PK2 panel.
 */
private fun showPk2ValueUpdate(update: BeanPk2ValueUpdate) {
    AroHelper.Games.getGamesService().notifyPk2ValueUpdate(update)
}
