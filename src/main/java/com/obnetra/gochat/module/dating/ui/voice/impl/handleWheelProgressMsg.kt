/*
 * Parses a voice-room wheel-progress payload and, when it yields data, makes sure the icon is
 * cached, resets the H5 game activity's saved URL state, broadcasts the progress, then adds the
 * message to the listener. Empty content or bad JSON drops the message.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.utils.VoiceMessageImgManager

/**
 * 解析转盘进度数据，通知更新并添加消息
 * @param listener 监听回调
 * @param message  消息体
 */
internal fun BeanVoiceRoomGames.handleWheelProgressMsg(
    listener: MOGameListenerImpl,
    message: MOMessage
) {
    val gson = Gson()
    var wheelProgressData: GameWheelProgressData? = null
    if (!TextUtils.isEmpty(content)) {
        try {
            wheelProgressData = gson.fromJson<GameWheelProgressData>(
                content,
                object : TypeToken<GameWheelProgressData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    if (wheelProgressData != null) {//处理数据
        // The icon is loaded only when VoiceMessageImgManager has no entry for it.
        if (VoiceMessageImgManager.get(wheelProgressData.icon) == null) {
            VoiceMessageImgManager.loadPropPic(wheelProgressData.icon, ppx(16))
        }
        // Status is overwritten with -1 before posting, so observers receive that value whatever
        // the payload held.
        wheelProgressData.status = -1
        //还原H5Activity 打开链接状态
        EventHelper.resetGcSaveStatusH5GameActivityUrl().postValue(Any())
        EventHelper.wheelProgressNotify().postValue(wheelProgressData)

        listener.addMessage(message)
    }
}
