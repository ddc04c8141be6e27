/*
 * Asks the server to clear the stored message history of the voice chat room the helper currently
 * holds, and shows the server message as a long toast only when the reply is not ok.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class ClearHistoryMsg() {
    suspend fun run() {
        httpFlow {
            DatingSocketApi.clearRoomHistoryMsg(
                VoiceChatHelper.instance.getVoiceChatId()
            )
        }.next { r ->
            if (!r.ok) r.msg.toastLong()
        }
    }
}
