/*
 * Posts a mic refresh when the contact who left the room sits on one of the listed mic seats.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.event.VoiceChatEvent

/**
 * 其他人退出房间时,更新麦位数据
 */
internal fun otherLeaveRoomMicsUpdate(list: List<BeanVoiceChatMic>, contactId: Long) {
    val indexOf =
            list.indexOfFirst { x -> x.info?.id == contactId }
    // Seats whose info is null never match, so an empty list posts nothing.
    if (indexOf != -1) {
        VoiceChatEvent.refreshMicEvent().postValue(null)//刷新麦位数据
    }
}
