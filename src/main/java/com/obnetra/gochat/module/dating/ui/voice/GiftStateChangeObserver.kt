package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.module.dating.viewmodels.GiftState

/**
 * 礼物状态改变了
 */
internal class GiftStateChangeObserver(
    private val receiver: VoiceChatActivity
) :
    Function1<GiftState, Unit> {
    /**
     * Passes each state change to the activity unchanged.
     */
    override fun invoke(giftState: GiftState) {
        receiver.onGiftStateChange(giftState)
    }

}
