/*
 * Decodes a games message's JSON content as GameWheelWillOpenData-style payload
 * GameBoxWillOpenData and hands it to EventHelper.gameBoxWillOpenNotify() from the main
 * dispatcher.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun gameBoxWillOpen(games: BeanVoiceRoomGames) {

    val content = games.content
    // Parsing is skipped for null or empty content, and any exception from Gson is printed and
    // turned into null.
    val data: GameBoxWillOpenData? = if (!TextUtils.isEmpty(content)) {
        try {
            Gson().fromJson<GameBoxWillOpenData>(content, object : TypeToken<GameBoxWillOpenData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    // Stops here when there is no decoded object, so the notifier only ever receives non-null
    // data.
    data?: return
    withContext(Dispatchers.Main) {
        EventHelper.gameBoxWillOpenNotify().postValue(data)
    }
}
