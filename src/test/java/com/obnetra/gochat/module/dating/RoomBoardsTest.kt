package com.obnetra.gochat.module.dating

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankItem
import com.obnetra.gochat.module.dating.ui.dapter.DatingPk2HistoryAdapter
import com.obnetra.gochat.module.dating.ui.fragment.rank.RankBoardFragment
import com.obnetra.gochat.module.dating.viewmodels.DatingPk2RecordViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingTvWallViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingTvWallViewState
import com.obnetra.gochat.module.dating.viewmodels.Pk2HistoryDetailViewState
import com.obnetra.gochat.module.dating.viewmodels.Pk2RankViewModel
import com.obnetra.gochat.module.dating.viewmodels.Pk2RankViewState
import com.obnetra.gochat.module.dating.viewmodels.Pk2RecordViewState
import com.obnetra.gochat.module.dating.viewmodels.RankBoardTabViewState
import com.obnetra.gochat.module.dating.viewmodels.RankBoardViewModel
import com.obnetra.gochat.module.dating.viewmodels.RankBoardViewState
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Boards fed by gifts: rank boards (C19), the TV wall (C20), PK2 history and rank board (C22), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomBoardsTest {
    private val peers = mutableListOf<Peer>()

    private fun peer() = Peer.signIn().also { peers += it }

    @After
    fun tearDown() = peers.forEach { it.close() }

    @Test
    fun rankBoardsOrderGiversReceiversAndRoomsByCoins() {        // C19
        SignedIn.signIn()
        val star = peer()
        val room = star.createRoom("stage")
        val big = peer().apply { call(11, "filed" to 22, "value" to "JP"); gift(star.userId, room, 70_000) }
        val small = peer().apply { call(11, "filed" to 22, "value" to "US"); gift(star.userId, room, 40_000) }
        // The wealth board (the rooms tab's rank entry) draws the big giver.
        val screen = Rows.host(RankBoardFragment.newInstant(1, 1))
        until { "user${big.userId}" in Rows.texts(screen.window.decorView) }
        Screens.draw(screen, "rank_board")

        val vm = RankBoardViewModel()
        vm.requestRankTabList(null)
        val tabs = (vm.rankTabViewState.await() as RankBoardTabViewState.RankBoardTabList).getTabs()
        assertEquals(listOf(1, 2, 3), tabs.map { it.tab })          // wealth, charm, room in the app's order

        fun board(tab: Int, country: String = ""): List<BeanRankItem> {
            vm.viewState.value = null
            vm.setParams(tab, 1, country)
            vm.refreshRank()
            val ok = vm.viewState.await() as RankBoardViewState.ReqRankList
            return ok.top3List + ok.list
        }
        val wealth = board(1).map { it.users!!.single().id to it.indicators }
        assertTrue(wealth.indexOf(big.userId to 70_000L) in 0 until wealth.indexOf(small.userId to 40_000L))
        assertTrue(board(1, "US").all { it.countryCode == "US" } && board(1, "US").any { it.users!!.single().id == small.userId })
        assertTrue(star.userId to 110_000L in board(2).map { it.users!!.single().id to it.indicators })
        val rooms = board(3)
        assertEquals(110_000L, rooms.single { it.room?.id == room }.indicators)
        assertTrue(rooms.all { it.rankTabType == 3 })
    }

    @Test
    fun tvWallShowsAUsersBigGiftsOnly() {                       // C20
        SignedIn.signIn()
        val fan = peer()
        val idol = peer()
        fan.gift(idol.userId, 0, 1500)
        fan.gift(idol.userId, 0, 20)
        val vm = DatingTvWallViewModel().apply { getTvWallList(0, idol.userId, 0) }
        val wall = (vm.viewState.await() as DatingTvWallViewState.GetTvWallList).data
        assertEquals(listOf(Triple(fan.userId, idol.userId, 1500L)), wall.map { Triple(it.sender!!.id, it.receiver!!.id, it.gift!!.coin) })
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

        val record = DatingPk2RecordViewModel().apply { userId = right.userId; refresh() }
        assertEquals(emptyList<Long>(), (record.viewState.await() as Pk2RecordViewState.ReqList).getList().map { it.info!!.id })
        assertEquals(200, left.call(3083, "id" to pk)["code"].asInt)
        // The PK history page (a profile's PK record) draws the ended PK.
        AroHelper.Dating.goDatingPk2History(right.userId)
        val history = Launcher.launch(SignedIn.nextStarted()).findViewById<RecyclerView>(R.id.rv_pk2_history)
        until { history.childCount == 1 }
        Screens.draw(history.rootView, "pk2_history")
        val ended = (history.adapter as DatingPk2HistoryAdapter).data.single().info!!
        assertEquals(listOf(pk, 0L, 2_000L, 3L), listOf(ended.id, ended.leftValue, ended.rightValue, ended.result))
        record.reqHistoryDetail(pk)
        val detail = (record.detailState.await() as Pk2HistoryDetailViewState.ReqPk2Detail).info
        assertEquals(listOf(fan.userId to 2_000L), detail.rightItems!!.map { it.user!!.id to it.value })

        val rank = Pk2RankViewModel().apply { setParams(1, 1, false); refreshRank() }
        val board = (rank.viewState.await() as Pk2RankViewState.ReqRankList).run { getTop3List() + getList() }
        val ids = board.map { it.user!!.id }
        assertTrue(ids.indexOf(right.userId) in 0 until ids.indexOf(left.userId))
        assertEquals(2_000L, board.first { it.user!!.id == right.userId }.value)
    }
}
