/*
 * Parses a voice-room game payload as lucky-number data and hands the message to the listener only
 * when that parse gives a non-null object.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.im.sdk.core.bean.BeanLuckyNumber

/**
 * 解析幸运数字数据，成功后添加消息
 * @param listener 监听回调
 * @param message  消息体
 */
internal fun BeanVoiceRoomGames.handleLuckyNumberMsg(listener: MOGameListenerImpl, message: MOMessage) {
    val gson = Gson()
    var diceData: BeanLuckyNumber? = null
    // Empty content skips parsing and a parse exception is printed; both leave diceData null, so
    // nothing is added.
    if (!TextUtils.isEmpty(content)) {
        try {
            diceData = gson.fromJson<BeanLuckyNumber>(content, object : TypeToken<BeanLuckyNumber>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    if (diceData != null) {
        listener.addMessage(message)
    }
}
