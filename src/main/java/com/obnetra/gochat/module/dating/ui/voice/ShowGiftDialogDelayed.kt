package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShowGiftDialogDelayed(private val activity: VoiceChatActivity) {

    suspend fun run() {
        // Waits 300 ms on the caller's dispatcher, then shows the dialog on the main thread.
        delay(300)
        withContext(context = Dispatchers.Main) {
            (activity as VoiceChatView).showGiftDialog()
        }
    }
}
