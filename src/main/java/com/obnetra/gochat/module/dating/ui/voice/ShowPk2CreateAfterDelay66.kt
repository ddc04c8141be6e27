package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun VoiceChatActivity.showPk2CreateAfterDelay66(game: VoiceGame, params: BeanPk2ExtParams) {
    delay(400)
    // The wait runs on the caller's dispatcher, but the dialog always opens on the main one.
    withContext(Dispatchers.Main) {
        showPk2CreateDialog(game.url, params.inviteInfo)
    }
}
