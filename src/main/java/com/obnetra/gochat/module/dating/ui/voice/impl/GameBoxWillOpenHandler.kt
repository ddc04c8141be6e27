/*
 * Always posts the will-open notice to gameBoxWillOpen. It is queued in boxOpenQueue only when its
 * roomId equals the current voiceChatId, and a null queue skips queuing.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal fun MOGameListenerImpl.notifyGameBoxWillOpen(it: GameBoxWillOpenData) {
    EventHelper.gameBoxWillOpen().postValue(it)
    if (it.roomId == VoiceChatHelper.getInstance().voiceChatId)
        VoiceChatHelper.getInstance().boxOpenQueue?.addBox(it)
}
