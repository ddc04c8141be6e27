package com.valtador.game.viewmodels

import com.valtador.game.bean.BeanFruitInfo
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I5: bets on the fruit machine's open round are paid in coins and counted in the round; a bet beyond the coins asks to recharge. */
@RunWith(RobolectricTestRunner::class)
class FruitBetTest {
    private val vm = FruitViewModel()

    private fun <T : FruitViewState> next(cls: Class<T>, call: () -> Unit): T {
        vm.viewState.value = null
        call()
        until { vm.viewState.value != null }
        return cls.cast(vm.viewState.value)
    }

    private fun info(): BeanFruitInfo = next(FruitViewState.GetGameFruitInfoSuccess::class.java) { vm.getFruitInfo() }.data

    @Test
    fun betsArePaidCountedAndLimitedByCoins() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 20)
        val round = info()
        assertEquals(2000L, round.coinAsset)
        val gameId = round.info!!.id
        next(FruitViewState.BetFruitSuccess::class.java) { vm.betFruitCoin(3, gameId, 5, 0) }
        next(FruitViewState.BetFruitSuccess::class.java) { vm.betFruitCoin(3, gameId, 10, 0) }
        assertEquals(5L, StandIn.server.coins(me.id))
        val after = info()
        assertEquals(500L, after.coinAsset)
        assertEquals(listOf(3 to 1500L), after.betInfo!!.map { it.fruit to it.spendCoin })
        next(FruitViewState.ShowRechargeDialog::class.java) { vm.betFruitCoin(4, gameId, 10, 0) }
        assertEquals(5L, StandIn.server.coins(me.id))
    }
}
