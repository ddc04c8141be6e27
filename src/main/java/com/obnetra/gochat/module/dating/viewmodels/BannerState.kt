/*
 * States for a banner screen. Business banners, voice game lists and game status checks each have
 * a success case and an error case, and every error case carries only a message string.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame
import com.obnetra.im.sdk.core.bean.CheckGameStatusReply

sealed class BannerState : BaseViewState() {
    class GetBusinessSuccess(val bannerList: BannerList) : BannerState()

    class GetBusinessError(val msg: String) : BannerState()

    class GetGameSuccess(val gameList: VoiceGameList) : BannerState()

    class GetGameError(val msg: String) : BannerState()

    /**
     * Carries the checked game together with its status reply in a single state.
     */
    class CheckGameStatusSuccess(
        val game: BeanInviteJoinGame,
        val reply: CheckGameStatusReply
    ) : BannerState()

    class CheckGameStatusError(val msg: String) : BannerState()

    /**
     * Holds the games as an ArrayList of VoiceGame, not the VoiceGameList wrapper that
     * GetGameSuccess carries.
     */
    class GetGameSuccess2(val gameList: ArrayList<VoiceGame>) : BannerState()

    /**
     * data is nullable, so observers must handle a BoxRender that has no game.
     */
    class BoxRender(val data: VoiceGame?) : BannerState()
}
