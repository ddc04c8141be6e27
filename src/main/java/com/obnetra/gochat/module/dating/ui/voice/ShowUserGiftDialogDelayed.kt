package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShowUserGiftDialogDelayed(private val activity: VoiceChatActivity, private val user: BeanUserInfo) {

    suspend fun run() {
        // Uses the same 300 ms wait as the general dialog, then opens the gift dialog for this
        // user on the main thread.
        delay(300)
        withContext(context = Dispatchers.Main) {
            (activity as VoiceChatView).showGiftDialog(user)
        }
    }
}
