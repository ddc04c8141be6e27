package com.valtador.game.viewmodels

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.module.mine.ui.dialog.RechargeDialog
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.module.games.ui.GameMainFragment
import com.valtador.hlah.ui.MainActivity
import com.valtador.game.fruit.dialog.FruitRankDialog
import com.valtador.game.fruit.dialog.FruitRecordDialog
import com.valtador.game.fruit.dialog.FruitResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.valtador.lib.games.R
import java.util.Locale

/** I5: bets placed on the fruit machine's board are paid in coins and counted in the round; a bet beyond the coins asks
 *  to recharge; the round's drawn fruit pays the bets on it, and the next round takes bets; today's win, the records
 *  and this week's ranks count what it paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class FruitBetTest {

    /** The fruit board, opened from its cover (the first) on the home screen's Game tab. */
    private fun board(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        Rows.press(home.findViewById(com.valtador.hlah.R.id.ll_game))
        Launcher.settle()
        val list = home.supportFragmentManager.fragments.filterIsInstance<GameMainFragment>().single()
            .requireView().findViewById<RecyclerView>(com.valtador.hlah.module.games.R.id.rv_game_list)
        until { list.getChildAt(0)?.width ?: 0 > 0 }
        Rows.press(list.getChildAt(0))
        return Launcher.launch(SignedIn.nextStarted()).also { b ->
            until { b.findViewById<TextView>(R.id.tv_stage).text.isNotEmpty() }
        }
    }

    @Test
    fun betsOnTheBoardArePaidCountedAndLimitedByCoins() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 300_000)   // 3,000 coins, in cents
        val board = board()
        fun shown(id: Int) = board.findViewById<TextView>(id).text.toString()
        assertEquals("3,000.00", shown(R.id.tv_my_coin))
        Rows.press(board.findViewById(R.id.iv_x3))   // the apple, x3
        Rows.tap(board.window.decorView, board.getString(R.string.games_fruit_chip_500))
        Rows.press(board.findViewById(R.id.iv_bet))
        until { shown(R.id.tv_x3_coin) == "500" }
        Rows.press(board.findViewById(R.id.iv_bet))
        until { shown(R.id.tv_x3_coin) == "1000" }
        // 500 on each other fruit too (bar x30, watermelon x12, orange x8, banana x6), so that the drawn one pays.
        for ((fruit, coin) in listOf(R.id.iv_x30 to R.id.tv_x30_coin, R.id.iv_x12 to R.id.tv_x12_coin, R.id.iv_x8 to R.id.tv_x8_coin, R.id.iv_x6 to R.id.tv_x6_coin)) {
            Rows.press(board.findViewById(fruit))
            Rows.press(board.findViewById(R.id.iv_bet))
            until { shown(coin) == "500" }
        }
        assertEquals(listOf("0.00", 0L), listOf(shown(R.id.tv_my_coin), StandIn.server.coins(me.id)))
        Screens.draw(board, "fruit_board")

        // No coins left: a further bet is refused and the recharge dialog shows.
        Rows.press(board.findViewById(R.id.iv_bet))
        until { Rows.fragments((board as FragmentActivity).supportFragmentManager).any { it is RechargeDialog && it.view != null } }
        assertEquals(0L, StandIn.server.coins(me.id))
        // The round counts both bets: the board opened again shows them on the apple.
        val again = board() as FragmentActivity
        fun again(id: Int) = again.findViewById<TextView>(id).text.toString()
        assertEquals("1000", again(R.id.tv_x3_coin))

        // When its betting time is up the round draws its fruit: the result tells what my bet on it won (1000 x3 or
        // 500 at the fruit's multiple), paid into my wallet; then the next round's betting opens.
        val round = again(R.id.tv_today_round)
        var result: View? = null
        until(60_000) { result = Rows.fragments(again.supportFragmentManager).filterIsInstance<FruitResultDialog>().firstNotNullOfOrNull { it.view }; result != null }
        Screens.draw(result!!, "fruit_result")
        val title = result!!.findViewById<TextView>(R.id.tv_result_title).text.toString()
        val won = Regex("\\d+").find(title)?.value?.toLong()
        assertTrue(title, won in listOf(15000L, 6000L, 4000L, 3000L))
        until { again(R.id.tv_today_round) != round && again(R.id.tv_stage) == again.getString(R.string.games_fruit_stage_betting) }
        assertEquals(listOf("0", String.format(Locale.ENGLISH, "%,d.00", won), won!! * 100),
            listOf(again(R.id.tv_x3_coin), again(R.id.tv_my_coin), StandIn.server.coins(me.id)))
        Screens.draw(again, "fruit_after_win")

        // Today's win is what the round paid; the records list the round with my 3,000 bet and the win; this week's
        // ranks list me with it.
        assertEquals(String.format(Locale.ENGLISH, "%,d", won), again(R.id.tv_winning_coin))
        Rows.press(again.findViewById(R.id.iv_record))
        fun shownDialog(type: Class<*>) = Rows.fragments(again.supportFragmentManager).firstOrNull { type.isInstance(it) && it.view != null }?.view
        until { shownDialog(FruitRecordDialog::class.java) != null }
        val record = Rows.texts(Rows.await(shownDialog(FruitRecordDialog::class.java)!!.findViewById(R.id.rv_fruit_record), round.replace(" of Today", "")))
        assertTrue(record.toString(), record.containsAll(listOf("3000", won.toString())))
        Screens.draw(shownDialog(FruitRecordDialog::class.java)!!, "fruit_records")
        Rows.press(shownDialog(FruitRecordDialog::class.java)!!.findViewById(R.id.iv_close))
        Rows.press(again.findViewById(R.id.iv_prize))
        until { shownDialog(FruitRankDialog::class.java)?.findViewById<RecyclerView>(R.id.rv_fruit_rank) != null }
        val rank = Rows.texts(Rows.await(shownDialog(FruitRankDialog::class.java)!!.findViewById(R.id.rv_fruit_rank), String.format(Locale.ENGLISH, "%,d", won)))
        assertTrue(rank.toString(), me.nickname in rank)
        Screens.draw(shownDialog(FruitRankDialog::class.java)!!, "fruit_ranks")
    }
}
