/*
 * Waits one second on the caller's coroutine, then on the main thread posts the box reward to
 * gameBoxReward and stores it in boxGet, just as handleGameBox's immediate path does.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** 延时显示宝箱奖励 */
internal suspend fun MOGameListenerImpl.showGameBoxRewardDelayed(it: GameBoxRewardData) {
    delay(1000)
    withContext(Dispatchers.Main) {
        EventHelper.gameBoxReward().postValue(it)
        VoiceChatHelper.getInstance().boxGet = it
    }
}
