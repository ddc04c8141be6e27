package com.valtador.hlah.module.games.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnetra.gochat.lib.api.arouter.bean.GameTabListItem
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.viewmodels.GameTabViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = GameMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        Launcher.settle()
        tab.mObserver.onChanged(GameTabViewState.GetGameTabSuss(GamesV2Reply(top3 = null, items = null, tables = null)))   // a reply that lists no games
        val list = activity.findViewById<RecyclerView>(R.id.rv_game_list).adapter as BaseQuickAdapter<*, *>
        assertEquals(0, list.data.size)
        assertEquals(View.VISIBLE, list.emptyLayout?.findViewById<View>(com.obnetra.gochat.lib.common.R.id.tvEmpty)?.visibility)
    }
}
