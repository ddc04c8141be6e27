package com.valtador.hlah.module.games

import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.module.games.bean.BeanRouletteRoundInfo
import com.valtador.hlah.module.games.enums.RouletteBetAreaEnums
import com.valtador.hlah.module.games.utils.RouletteUtils
import com.valtador.hlah.module.games.viewmodels.RouletteViewModel
import com.valtador.hlah.module.games.viewmodels.RouletteViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I2 roulette: bets placed through RouletteViewModel; the drawn round pays what the app's own area rules say. */
@RunWith(RobolectricTestRunner::class)
class RouletteBetTest {

    private val vm = RouletteViewModel()

    private fun round(): BeanRouletteRoundInfo {
        vm.viewState.value = null
        vm.getGameInfo()
        until { vm.viewState.value != null }
        return (vm.viewState.value as RouletteViewState.ReqRouletteInfo).rouletteInfo.info!!
    }

    @Test
    fun theDrawPaysTheWinningAreasOfTheBetsAtTheirOdds() {
        val me = SignedIn.signIn()
        var info = round()
        // Betting closes at result_time; start in a round with time left to bet.
        if (info.resultTime - System.currentTimeMillis() < 5_000) {
            Launcher.settle(info.endTime - System.currentTimeMillis() + 200)
            info = round()
        }
        // An empty wallet: the bet is refused and the recharge dialog is asked for.
        vm.betArea(info.gameId, RouletteBetAreaEnums.BET_AREA5.value, 10, 0)
        until { vm.viewState.value == RouletteViewState.ShowRechargeDialog }

        StandIn.server.addCoins(me.id, 100_000)
        val bets = mapOf(RouletteBetAreaEnums.BET_AREA5 to 10L, RouletteBetAreaEnums.BET_AREA1 to 2L, RouletteBetAreaEnums.BET_AREA8 to 3L)
        for ((area, coin) in bets) {
            val before = StandIn.server.coins(me.id)
            vm.betArea(info.gameId, area.value, coin, 0)
            // The app sends a bet in hundredths of a coin.
            until { StandIn.server.coins(me.id) == before - coin * 100 }
        }

        Launcher.settle(info.resultTime - System.currentTimeMillis() + 300)
        vm.getGameResult(info.gameId, info.endTime)
        until { vm.viewState.value is RouletteViewState.ReqRouletteResult }
        val result = (vm.viewState.value as RouletteViewState.ReqRouletteResult).result
        val expectedWin = bets.entries.filter { RouletteUtils.isWinItem(result.winItem, it.key.value) }
            .sumOf { it.value * 100 * it.key.areaOdds.removePrefix("x").toLong() }
        assertEquals(1500L, result.spendCoin)
        assertEquals(expectedWin, result.winCoin)
        assertEquals(100_000L - 1500 + expectedWin, StandIn.server.coins(me.id))
    }
}
