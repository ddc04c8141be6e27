/*
 * Opens a voice game in the native game view after an access check on its id and gt, and stops
 * early when the check fails.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal suspend fun VoiceChatActivity.launchVoiceGame(game: VoiceGame) {
    if (!viewModels.checkGameAccess(
            game.id,
            game.gt
        ) { viewModels.getGame(VoiceChatHelper.instance.voiceChatId) }
    ) {
        return
    }
    showNativeGames(game.url, game.rule, ext = game.ext)
}
