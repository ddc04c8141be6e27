/*
 * Emits a joined room's history messages into a collector in order. It then emits the room's own
 * announcement and the join reply's official announcement, each only when non-empty.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.im.sdk.core.bean.BeanReceiver
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class HistoryMsgBlock(
    val result: BeanResult<BeanPage<BeanReceiver>>?,
    val helper: VoiceChatHelper,
    val reply: BeanVoiceRoomJoinReply,
) {
    suspend operator fun invoke(collector: FlowCollector<MOMessage>) {
        // If the result, data or item list is null, no history is emitted, but the announcements
        // still follow.
        result?.data?.items?.forEach {
            // Waits 10 ms before each history item, so a page of 20 adds about 200 ms.
            delay(10)
            collector.emit(MsgModelUtils.getMessageByReceiver(it))
        }
        helper.info?.announcement.let {
            if (!it.isNullOrEmpty()) {
                collector.emit(
                    VoiceChatUtils.createAnnouncementMsg(it)
                )
            }
        }
        reply.officialAnnouncement.takeIf {
            it.orEmpty().length > 0
        }?.let {

            collector.emit(
                VoiceChatUtils.createNormalAnnouncementMsg(it)
            )
        }
    }
}
