package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import kotlinx.coroutines.delay

private suspend fun VoiceChatActivity.showNativeGamesAfterHide62(game: VoiceGame) {
    binding.viewInput.hideSoftInput()
    // If the coroutine is cancelled during this wait, no game opens.
    delay(100)
    showNativeGames(game.url, game.rule, ext = game.ext)
}
