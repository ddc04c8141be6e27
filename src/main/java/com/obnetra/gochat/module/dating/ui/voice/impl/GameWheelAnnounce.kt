/*
 * Parses a games message's JSON content as GameWheelProgressData, then on the main dispatcher
 * posts it to EventHelper.wheelProgressNotify() and adds an announcement message to impl, built
 * from the decoded nickname.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun gameWheelAnnounce(games: BeanVoiceRoomGames, impl: MOGameListenerImpl) {
    val content = games.content
    // Null or empty content, or content Gson cannot parse, gives null; the exception is only
    // printed.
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
    gson?: return
    withContext(Dispatchers.Main) {
        EventHelper.wheelProgressNotify().postValue(gson)
        // Both steps share one main-dispatcher block, so the announcement is added only for a
        // decoded payload and only after the progress post.
        impl.addMessage(VoiceChatUtils.createNormalAnnouncementMsg(StringUtils.getString(R.string.dating_wheel_who_start_wheel,gson.nickname)))
    }
}
