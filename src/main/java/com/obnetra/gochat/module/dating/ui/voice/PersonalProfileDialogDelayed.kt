package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.utils.mMain
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun VoiceChatActivity.showPersonalProfileDialogDelayed(info: BeanUserInfo) {
    delay(300)
    // The 300 ms pause runs on the caller's context; only the dialog is shown on mMain.
    withContext(mMain) {
        showPersonalProfileDialogContent(info)
    }
}
