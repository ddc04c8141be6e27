package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.event.VoiceChatEvent

/**
 * 其他用户选择贴纸
 */
internal fun receiveSticker(
        helper: VoiceChatHelper,
        contactId: Long,
        content: BeanSticker,
        list: List<BeanVoiceChatMic>,
) {
    //寻找麦位上该用户
    val findMicPosByUserId = helper.findMicPosByUserId(contactId)
    // The position comes from helper's mic list, so list must follow the same order.
    if (findMicPosByUserId != null) {
        list[findMicPosByUserId].stickerUrl = content.url
        VoiceChatEvent.refreshMicEvent().postValue(null)
    }
}
