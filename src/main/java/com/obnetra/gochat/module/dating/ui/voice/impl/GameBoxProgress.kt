/*
 * Turns a games message's JSON content into GameBoxProgressData and posts it to
 * EventHelper.gameBoxProgressNotify() on the main dispatcher.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun gameBoxProgress(games: BeanVoiceRoomGames) {
    val content = games.content
    // TextUtils.isEmpty covers both null and empty content; malformed JSON throws, is printed, and
    // becomes null.
    val gson: GameBoxProgressData? = if (!TextUtils.isEmpty(content)) {
        try {
            Gson().fromJson<GameBoxProgressData>(content, object : TypeToken<GameBoxProgressData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    // A null here ends the call without posting anything, including when Gson returns null for the
    // JSON literal null.
    gson?: return
    withContext(Dispatchers.Main) {
        EventHelper.gameBoxProgressNotify().postValue(gson)
    }
}
