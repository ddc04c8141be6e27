package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.message.bean.BeanPosInfo
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.event.VoiceChatEvent

fun VoiceChatHelper.applyMicNumChange(micNum: Int, currentMicNum: Int) {
    if (micNum > currentMicNum) {
        // Growing from 4 to 6 appends seats with ids 5 and 6.
        for (i in (currentMicNum + 1)..micNum) {
            micList.add(
                BeanVoiceChatMic(posInfo = BeanPosInfo(id = i))
            )
        }
    } else if (micNum < currentMicNum) {
        // Shrinking keeps only seats whose id is at most micNum.
        micList.removeIf { it.posInfo.id > micNum }
    }
    // Equal counts still post both events and refresh.
    VoiceChatEvent.notifyMicTypeChangeEvent().postValue(micNum)
    refreshMic(false)
    VoiceChatEvent.refreshInputViewEvent().postValue(null)
}
