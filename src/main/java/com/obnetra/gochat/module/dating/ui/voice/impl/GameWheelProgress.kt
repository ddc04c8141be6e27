/*
 * Decodes a games message's JSON content into GameWheelProgressData and posts it to
 * EventHelper.wheelProgressNotify() on the main dispatcher, the same target gameWheelAnnounce
 * uses, but without adding an announcement.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun gameWheelProgress(games: BeanVoiceRoomGames) {
    val content = games.content
    // Empty content and parse failures both yield null, the latter after printing the stack trace.
    val gson: GameWheelProgressData? = if (!TextUtils.isEmpty(content)) {
        try {
            Gson().fromJson<GameWheelProgressData>(content, object : TypeToken<GameWheelProgressData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    // Returns early so nothing is posted when there is no data.
    gson?:return
    withContext(Dispatchers.Main) {
        EventHelper.wheelProgressNotify().postValue(gson)
    }
}
