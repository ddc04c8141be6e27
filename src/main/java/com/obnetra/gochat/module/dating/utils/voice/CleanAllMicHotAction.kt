/*
 * Sets every given mic's hot value to zero, then posts a mic refresh event with a null payload.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.event.VoiceChatEvent

class CleanAllMicHotAction(
) {
    operator fun invoke(list: List<BeanVoiceChatMic>) {
        list.forEach { it.hot = 0 }
        VoiceChatEvent.refreshMicEvent().postValue(null)
    }
}
