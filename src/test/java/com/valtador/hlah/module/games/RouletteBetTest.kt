package com.valtador.hlah.module.games

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.module.mine.ui.dialog.RechargeDialog
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.module.games.enums.RouletteBetAreaEnums
import com.valtador.hlah.module.games.roulette.RouletteMainActivity
import com.valtador.hlah.module.games.ui.GameMainFragment
import com.valtador.hlah.module.games.utils.RouletteUtils
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** I2 roulette: bets placed on the table, opened from the Game tab; the drawn round pays what the app's own area rules say. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RouletteBetTest {

    /** Turns the main looper with the real clock until [done] holds: the stand-in's rounds run on the real clock, and
     *  the table's own delays must not run ahead of it (Launcher.settle's looper clock runs faster). */
    private fun inStep(millis: Long = 30_000, done: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (done?.invoke() != true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
        check(done == null || done()) { "not reached in $millis ms" }
    }

    @Test
    fun theDrawPaysTheWinningAreasOfTheBetsAtTheirOdds() {
        val me = SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        Rows.press(home.findViewById(com.valtador.hlah.R.id.ll_game))
        Launcher.settle()
        val games = home.supportFragmentManager.fragments.filterIsInstance<GameMainFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_game_list)
        until { (games.getChildAt(1)?.width ?: 0) > 0 }
        Rows.press(games.getChildAt(1))   // the roulette's cover
        val table = Robolectric.buildActivity(RouletteMainActivity::class.java, SignedIn.nextStarted()).setup().get()
        fun shown(id: Int) = table.findViewById<TextView>(id).text.toString()
        // Bets are taken while the countdown shows; start with time left to bet.
        inStep(90_000) { table.findViewById<View>(R.id.cl_downtime).isShown && (shown(R.id.tv_countdown).toIntOrNull() ?: 0) >= 8 }

        // An empty wallet: the bet is refused and the recharge dialog shows.
        Rows.tap(table.window.decorView, "Red")
        inStep { Rows.fragments(table.supportFragmentManager).any { it is RechargeDialog && it.view != null } }
        (Rows.fragments(table.supportFragmentManager).first { it is RechargeDialog } as RechargeDialog).dismiss()

        StandIn.server.addCoins(me.id, 100_000)   // 1,000 coins, in cents
        Rows.tap(table.findViewById(R.id.rg_chips), "100")   // the 100-coin chip
        val areas = listOf(RouletteBetAreaEnums.BET_AREA5, RouletteBetAreaEnums.BET_AREA1, RouletteBetAreaEnums.BET_AREA8)
        for (area in areas) {
            inStep(1100)   // taps on the table are debounced
            Rows.tap(table.findViewById(R.id.rv_area), area.areaName)
        }
        inStep { StandIn.server.coins(me.id) == 70_000L && shown(R.id.tv_coin) == "700" }
        // The table hears each bet: its area shows my bet and the round's total.
        val rows = table.findViewById<RecyclerView>(R.id.rv_area)
        fun bets(area: RouletteBetAreaEnums) = (0 until rows.childCount).map(rows::getChildAt)
            .first { it.findViewById<TextView>(R.id.tv_number).text.toString() == area.areaName }
            .let { row -> listOf(R.id.tv_bet, R.id.tv_total_bet).map { row.findViewById<TextView>(it).text.toString() } }
        inStep { areas.all { bets(it) == listOf("100", "/100") } }
        Screens.draw(table, "roulette_table")

        // The draw shows my bet and what it won: each winning area pays the bet at its odds.
        val result = table.findViewById<View>(R.id.drv_result)
        inStep(60_000) { result.isShown }
        Screens.draw(table, "roulette_result")
        val win = areas.filter { RouletteUtils.isWinItem(result.findViewById<TextView>(R.id.ftv_win_num).text.toString().toInt(), it.value) }
            .sumOf { 10_000L * it.areaOdds.removePrefix("x").toLong() }
        assertEquals(listOf("300", GoChatUtlis.cutQian(win / 100)),
            listOf(R.id.tv_my_bet, R.id.tv_my_grades).map { result.findViewById<TextView>(it).text.toString() })
        assertEquals(70_000L + win, StandIn.server.coins(me.id))
    }
}
