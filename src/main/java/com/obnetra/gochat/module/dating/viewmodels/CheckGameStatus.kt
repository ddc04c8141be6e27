/*
 * Checks an invited game's status over HTTP using the invite's room id and owner, then publishes
 * the result as a banner state on the shared view model.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame

/**
 * 游戏状态
 */
class CheckGameStatus(private val game: BeanInviteJoinGame, private val model: VoiceChatViewModel) {
    suspend fun run() {
        httpFlow {
            DatingSocketApi.checkGameStatus(this.game.roomId, this.game.owner)
        }.next {
            // An ok reply with null data still counts as an error, so the success state never
            // holds null data.
            if (it.ok && it.data != null) {
                model.bannerState.value =
                    BannerState.CheckGameStatusSuccess(this@CheckGameStatus.game, it.data!!)
            } else {
                model.bannerState.value = BannerState.CheckGameStatusError(it.msg)
            }
        }
    }
}
