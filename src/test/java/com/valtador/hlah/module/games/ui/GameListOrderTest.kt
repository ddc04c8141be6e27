package com.valtador.hlah.module.games.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnetra.gochat.lib.api.arouter.bean.GameTabListItem
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.ui.MainActivity
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.roulette.RouletteMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** I1 game tab: the games of the catalogue, each a row of its cover, one opened from its row; the list order rule (by rank;
 *  native half-row games paired, an unpaired one moved to the end), and an empty list showing its empty view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameListOrderTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The Game tab of the home screen, as its bottom bar opens it. */
    private fun gameTab(): RecyclerView {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        Rows.press(home.findViewById(com.valtador.hlah.R.id.ll_game))
        Launcher.settle()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<GameMainFragment>().single()
        return tab.requireView().findViewById(R.id.rv_game_list)
    }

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
    fun theTabShowsEachGameAsItsCoverAndARowOpensItsGame() {
        SignedIn.signIn()
        val list = gameTab()
        // Fruit and Roulette (by rank), each row showing the cover picture the server holds for its game: opaque, and the
        // two games' pictures differ (so neither is the app's placeholder).
        fun middle(row: Int): Int? {
            val cover = list.getChildAt(row)?.findViewById<ImageView>(R.id.iv_covert)?.takeIf { it.width > 0 && it.height > 0 } ?: return null
            return Bitmap.createBitmap(cover.width, cover.height, Bitmap.Config.ARGB_8888).also { cover.draw(Canvas(it)) }.getPixel(cover.width / 2, cover.height / 2)
        }
        SignedIn.until { val c = (0..1).map(::middle); list.childCount == 2 && c.all { it != null && Color.alpha(it) == 255 } && c[0] != c[1] }
        Screens.draw(list.rootView, "game_tab")
        Rows.press(list.getChildAt(1))
        assertEquals(RouletteMainActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }

    @Test
    fun anEmptyGameListShowsItsEmptyView() {
        SignedIn.signIn()
        // The operators withdraw the catalogue's games (Fruit and Roulette) while the test runs.
        val games = listOf(4L, 19L).mapNotNull { StandIn.server.removeFromCatalogue("games", it) }
        try {
            val list = gameTab()
            SignedIn.until { list.findViewById<View>(com.obnetra.gochat.lib.common.R.id.tvEmpty)?.isShown == true }
            assertEquals(0, (list.adapter as BaseQuickAdapter<*, *>).data.size)
        } finally {
            games.forEach { StandIn.server.addToCatalogue("games", it) }
        }
    }
}
