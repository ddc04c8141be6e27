package com.valtador.game.viewmodels

import com.google.gson.JsonArray
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewState
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In-room games through GameViewModel: PK2 battles (I7) and the treasure box (I6), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomGamesTest {
    private val peers = mutableListOf<Peer>()
    private val vm = GameViewModel()

    private fun peer() = Peer.signIn().also { peers += it }

    @After
    fun tearDown() = peers.forEach { it.close() }

    private fun <T : GameViewState> next(cls: Class<T>, call: () -> Unit): T {
        vm.viewState.value = null
        call()
        return cls.cast(vm.viewState.await())
    }

    private fun myRoom() = (DatingRoomCreateViewModel().apply { createRoom(1, "My room") }.viewState.await()
        as DatingRoomCreateViewState.CreateRoomSuccess).data.id

    @Test
    fun pk2InviteAcceptedScoresGiftsUntilEnded() {              // I7: create, invite, accept, ongoing, end
        val me = SignedIn.signIn()
        vm.roomId = myRoom()
        val rival = peer().apply { call(3008, "id" to vm.roomId) }
        val prepareId = next(GameViewState.Pk2CreateSuccess::class.java) { vm.pk2Create(300, arrayListOf(rival.userId)) }.reply.prepareId
        val pk = rival.call(3081, "roomId" to vm.roomId, "prepareId" to prepareId, "userId" to me.id)["data"].asJsonObject["id"].asLong

        val going = next(GameViewState.GetPk2OnGoingListSuccess::class.java) { vm.getPk2OnGoingList_2() }.reply!!.items!!
        assertEquals(listOf(Triple(pk, me.id, rival.userId)), going.map { Triple(it.id, it.leftId, it.rightId) })
        peer().gift(me.id, vm.roomId, 500)
        val detail = next(GameViewState.GetPk2DetailSuccess::class.java) { vm.getPk2Detail(pk) }.reply!!
        assertEquals(listOf(500L, 0L), listOf(detail.info.leftValue, detail.info.rightValue))
        assertEquals(false, detail.isEnd)

        next(GameViewState.EndPk2Success::class.java) { vm.endPk2(detail) }
        assertEquals(emptyList<Long>(), next(GameViewState.GetPk2OnGoingListSuccess::class.java) { vm.getPk2OnGoingList_2() }.reply!!.items!!.map { it.id })
        val ended = next(GameViewState.GetPk2DetailSuccess::class.java) { vm.getPk2Detail(pk) }.reply!!
        assertEquals(1, ended.info.result)   // the left side (mine) won
    }

    @Test
    fun aCancelledOrAlreadyTakenInviteIsRefused() {             // I7 rule: the invite dialog's 600 / 601 codes
        val me = SignedIn.signIn()
        val host = peer()
        vm.roomId = host.createRoom("host room")
        fun invite() = host.call(3080, "roomId" to vm.roomId, "duration" to 180, "userIds" to JsonArray().apply { add(me.id) })["data"].asJsonObject["prepareId"].asString
        val params = BeanPk2Params(id = 7)
        val cancelled = invite()
        host.call(3084)
        val refused = next(GameViewState.Pk2AcceptInviteError::class.java) { vm.pk2AcceptInvite(cancelled, host.userId, params) }
        assertEquals(600 to params, refused.code to refused.data)

        val open = invite()
        assertTrue(next(GameViewState.Pk2AcceptInviteSuccess::class.java) { vm.pk2AcceptInvite(open, host.userId, params) }.reply!!.id > 0)
        assertEquals(601, next(GameViewState.Pk2AcceptInviteError::class.java) { vm.pk2AcceptInvite(open, host.userId, params) }.code)
    }

    @Test
    fun roomGiftsOpenTheTreasureBoxAndRewardTheTopGiver() {     // I6
        val me = SignedIn.signIn()
        val host = peer()
        vm.roomId = host.createRoom("box room")
        StandIn.server.addCoins(me.id, 110000)
        val heart = SignedIn.gift { it.coin == 10000L }
        val gifts = GiftViewModel()
        gifts.sendGift(BeanSendGiftParam(giftType = 3, giftId = heart.id, num = 11, roomId = vm.roomId, roomType = 1,
            micUsers = listOf(MicPosUser(pos = 1, userId = host.userId)), gift = heart))
        until { gifts.sendGiftState.value != null }
        assertEquals(200, gifts.sendGiftState.value)

        val box = next(GameViewState.GetTreasureBoxInfoSuccess::class.java) { vm.getBoxTreasureBoxInfo(false) }.reply
        assertEquals(listOf(110000L, 2L, 300000L), listOf(box.curCoin, box.curBoxId, box.curCoinThreshold))
        assertTrue(box.items[0].openTime > 0)
        assertEquals(listOf(me.id), box.items[0].winners.map { it.user.id })
        assertEquals(0L, box.items[1].openTime)
        assertEquals(emptyList<Long>(), box.items[1].winners.map { it.user.id })   // not reached: no one rewarded

        val history = next(GameViewState.GetTreasureBoxReceiveHistorySuccess::class.java) { vm.getTreasureBoxReceiveHistoryReply() }.reply
        assertEquals(listOf(1L to 10000L), history.items.map { it.boxId to it.rewards.single().num })
    }
}
