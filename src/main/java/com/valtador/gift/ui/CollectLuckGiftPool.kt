package com.valtador.gift.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Shows the luck gift banner for every pool update while the view lifecycle is at least minActiveState
internal suspend fun collectLuckGiftPool(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    panel: GiftPanelFragment
) {
    // Collection stops when the view lifecycle drops below minActiveState and starts again when it
    // returns.
    fragment.viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
        panel.giftViewModel.luckGiftPoolFlow.collect {
            val luckPool = it?.first
            val giftInfo = it?.second
            // A null pair or null gift shows nothing; a null pool alone still shows the banner.
            if (giftInfo != null) {
                panel.showLuckGiftBanner(luckPool, giftInfo)
            }
        }
    }
}
