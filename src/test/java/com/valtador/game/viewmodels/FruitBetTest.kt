package com.valtador.game.viewmodels

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.valtador.game.bean.BeanFruitInfo
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import com.valtador.lib.games.R

/** I5: bets on the fruit machine's open round are paid in coins and counted in the round; a bet beyond the coins asks to recharge. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun aBetPlacedOnTheBoardShowsOnItsFruit() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 1000)
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AroHelper.Games.getGamesService().showFruitGame(tab, "")   // as the Game tab's Fruit does
        val board = Launcher.launch(SignedIn.nextStarted())
        until { board.findViewById<TextView>(R.id.tv_stage).text.isNotEmpty() }
        Rows.press(board.findViewById(R.id.iv_x3))   // the apple, x3
        Rows.tap(board.window.decorView, board.getString(R.string.games_fruit_chip_500))
        Rows.press(board.findViewById(R.id.iv_bet))
        until { board.findViewById<TextView>(R.id.tv_x3_coin).text.toString() == "500" }
        assertEquals(500L, StandIn.server.coins(me.id))
        Screens.draw(board, "fruit_board")
    }
}
