/*
 * Joins the given voice room unless it is already the helper's current room, and flags the join as
 * in progress. On success it runs GoHeadLinesRoomJoinedAction. A goHeadLinesRoom mic refresh is
 * posted once the join call returns.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context
import com.obnetra.gochat.lib.message.event.VoiceChatEvent

class GoHeadLinesRoomAction(
    private val roomId: Long,
    private val helper: VoiceChatHelper,
    private val context: Context,
) {
    suspend operator fun invoke() {
        if (roomId == helper.voiceChatId) {
            // 已在该房间
            return
        }
        // Cleared by the back callback on failure, or by the joined action on success.
        helper.isJoinRoomIng = true
        helper.joinVoiceRoom(
            VoiceChatHelper.GoVoiceChatConfig(
                roomId,
                0,
                false,
                // back is called only when the join fails.
                back = {
                    helper.isJoinRoomIng = false
                }),
            reqSuss = { GoHeadLinesRoomJoinedAction(context, helper)() },
        )
        VoiceChatEvent.refreshMicEvent().postValue("goHeadLinesRoom")
    }
}
