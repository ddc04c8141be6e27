package com.obnetra.gochat.module.dating

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.module.dating.ui.dapter.DatingPk2HistoryAdapter
import com.obnetra.gochat.module.dating.ui.tv.TvWallActivity
import com.obnetra.gochat.module.dating.ui.tv.TvWallFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Boards fed by gifts: rank boards (C19), the TV wall (C20), PK2 history and rank board (C22), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomBoardsTest {
    private val peers = mutableListOf<Peer>()

    private fun peer() = Peer.signIn().also { peers += it }

    @After
    fun tearDown() = peers.forEach { it.close() }

    /** Waits until [root] shows [name] with [value] beside it (in its row or top-three card; a name view nests its text). */
    private fun shows(root: View, name: String, value: String) = until {
        generateSequence(Rows.find(root, name)) { it.parent as? View }.take(6).any { value in Rows.texts(it) }
    }

    @Test
    fun rankBoardsOrderGiversReceiversAndRoomsByCoins() {        // C19
        SignedIn.signIn()
        val star = peer()
        val room = star.createRoom("stage${star.userId}")
        val big = peer().apply { gift(star.userId, room, 70_000_000) }
        val small = peer().apply { gift(star.userId, room, 40_000_000) }
        // The rooms tab's wealth entry opens the boards on Wealth: each giver with the coins they gave (in the app's unit);
        // the sums top what other tests' users gave today, so that the two lead the board.
        AroHelper.Dating.goDatingWealthCharmRank()
        val screen = Launcher.launch(SignedIn.nextStarted())
        val root = screen.window.decorView
        shows(root, "user${big.userId}", "700.0K")
        shows(root, "user${small.userId}", "400.0K")
        Screens.draw(screen, "rank_board")
        // Charm ranks the receiver, Room the room, each with the coins both gave.
        Rows.tap(root, "Charm")
        shows(root, "user${star.userId}", "1.1M")
        Rows.tap(root, "Room")
        shows(root, "stage${star.userId}", "1.1M")
    }

    @Test
    fun tvWallShowsAUsersBigGiftsOnly() {                       // C20
        val me = SignedIn.signIn()
        val fan = peer()
        fan.gift(me.id, 0, 1500)
        fan.gift(me.id, 0, 20)
        // The TV wall's My tab draws the big gift I got, not the small one.
        val wall = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), TvWallActivity::class.java))
        Rows.tap(wall.window.decorView, wall.getString(R.string.dating_tv_wall_my))
        val mine = (wall as FragmentActivity).supportFragmentManager.fragments
            .first { it is TvWallFragment && it.arguments?.getInt("extraType") == 2 }.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue(wall.getString(R.string.dating_tv_wall_jz_jb, "15") in Rows.texts(Rows.await(mine, "user${fan.userId}")))   // in hundreds
        Launcher.settle(500)
        assertEquals(1, mine.childCount)
        Screens.draw(wall, "tv_wall_my")
    }

    @Test
    fun endedPk2IsInHistoryWithItsGiftsAndOnTheRankBoard() {    // C22
        SignedIn.signIn()
        val left = peer()
        val right = peer()
        val room = left.createRoom("arena")
        right.call(3008, "id" to room)
        val prepare = left.call(3080, "roomId" to room, "duration" to 300, "userIds" to JsonArray().apply { add(right.userId) })
        val pk = right.call(3081, "roomId" to room, "userId" to left.userId,
            "prepareId" to prepare["data"].asJsonObject["prepareId"].asString)["data"].asJsonObject["id"].asLong
        val fan = peer().apply { gift(right.userId, room, 2_000) }
        assertEquals(200, left.call(3083, "id" to pk)["code"].asInt)
        // The PK history page (a profile's PK record) draws the ended PK.
        AroHelper.Dating.goDatingPk2History(right.userId)
        val history = Launcher.launch(SignedIn.nextStarted()).findViewById<RecyclerView>(R.id.rv_pk2_history)
        until { history.childCount == 1 }
        Screens.draw(history.rootView, "pk2_history")
        val ended = (history.adapter as DatingPk2HistoryAdapter).data.single().info!!
        assertEquals(listOf(pk, 0L, 2_000L, 3L), listOf(ended.id, ended.leftValue, ended.rightValue, ended.result))
        // Its row opens the PK's detail, which draws the fan's gifts on the right.
        Launcher.settle(1100)
        Rows.press(history.getChildAt(0))
        val detail = Launcher.launch(SignedIn.nextStarted())
        shows(detail.findViewById(R.id.rv_pk2_sender), "user${fan.userId}", "2.0K")
        Screens.draw(detail, "pk2_detail")
        // The PK2 rank board ranks the winner first, with the value won.
        AroHelper.Dating.goDatingPk2Rank()
        val board = Launcher.launch(SignedIn.nextStarted())
        shows(board.window.decorView, "user${right.userId}", "2.0K")
        Screens.draw(board, "pk2_rank")
    }
}
