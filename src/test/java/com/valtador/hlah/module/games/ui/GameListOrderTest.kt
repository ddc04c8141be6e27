package com.valtador.hlah.module.games.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnetra.gochat.lib.api.arouter.bean.GameTabListItem
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.ui.MainActivity
import com.valtador.hlah.module.games.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** I1 game tab: the list order rule (by rank; native half-row games paired, an unpaired one moved to the end), and an
 *  empty list showing its empty view. */
@RunWith(RobolectricTestRunner::class)
class GameListOrderTest {

    private fun game(name: String, rank: Int, iconType: Int) = GameTabListItem(game = VoiceGame(name = name, rank = rank, iconType = iconType))

    @Test
    fun gamesFollowRankAndNativeGamesArePairedOrMovedLast() {
        val list = listOf(
            game("C", 6, 1), game("N3", 5, 3), game("A", 1, 1), game("N2", 4, 3), game("B", 3, 2), game("N1", 2, 3),
        )
        val ordered = GameMainFragment().sortAndAdjustGameList(list).map { it.game!!.name }
        assertEquals(listOf("A", "N1", "N2", "B", "C", "N3"), ordered)
        // An even run of native games stays where rank puts it.
        val even = listOf(game("X", 1, 3), game("Y", 2, 3), game("Z", 3, 1))
        assertEquals(listOf("X", "Y", "Z"), GameMainFragment().sortAndAdjustGameList(even).map { it.game!!.name })
    }

    @Test
    fun anEmptyGameListShowsItsEmptyView() {
        SignedIn.signIn()
        // The operators withdraw the catalogue's games (Fruit and Roulette) while the test runs.
        val games = listOf(4L, 19L).mapNotNull { StandIn.server.removeFromCatalogue("games", it) }
        try {
            val app = RuntimeEnvironment.getApplication()
            val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            home.findViewById<View>(com.valtador.hlah.R.id.ll_game).performClick()
            Launcher.settle()
            val tab = home.supportFragmentManager.fragments.filterIsInstance<GameMainFragment>().single()
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_game_list)
            SignedIn.until { list.findViewById<View>(com.obnetra.gochat.lib.common.R.id.tvEmpty)?.isShown == true }
            assertEquals(0, (list.adapter as BaseQuickAdapter<*, *>).data.size)
        } finally {
            games.forEach { StandIn.server.addToCatalogue("games", it) }
        }
    }
}
