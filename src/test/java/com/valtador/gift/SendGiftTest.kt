package com.valtador.gift

import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1/J2: a gift sent to a user through the gift panel's ViewModel moves coins between the stand-in's wallets. */
@RunWith(RobolectricTestRunner::class)
class SendGiftTest {

    @Test
    fun sendingAGiftMovesCoinsAndAnEmptyWalletAsksForRecharge() {
        val receiver = SignedIn.signIn()
        val sender = SignedIn.signIn()
        StandIn.server.addCoins(sender.id, 250)
        val heart = SignedIn.gift { it.coin == 100L }
        val before = StandIn.server.coins(receiver.id)

        fun send(num: Int): Int? {
            val vm = GiftViewModel()
            vm.sendGift(BeanSendGiftParam(giftType = 1, giftId = heart.id, num = num, ids = listOf(receiver.id), gift = heart))
            until { vm.progressDialogState.value == false }
            return vm.sendGiftState.value
        }

        assertEquals(200, send(2))
        assertEquals(50L, StandIn.server.coins(sender.id))
        assertEquals(before + 200, StandIn.server.coins(receiver.id))

        // Not enough coins left: code 803 reaches the panel (which opens recharge) and no coins move.
        assertEquals(803, send(1))
        assertEquals(50L, StandIn.server.coins(sender.id))
        assertEquals(before + 200, StandIn.server.coins(receiver.id))
    }
}
