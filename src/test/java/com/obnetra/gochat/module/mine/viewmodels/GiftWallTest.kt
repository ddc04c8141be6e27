package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F8 (my gift wall, op 156) and F6 (a user's showcase: head wear and vehicles from a defined profile, op 1502). */
@RunWith(RobolectricTestRunner::class)
class GiftWallTest {

    private fun gifts(): List<GiftInfo> = SignedIn.gifts(2) { it.coin > 0 }.sortedBy { it.coin }

    private fun send(gift: GiftInfo, num: Int, to: Long) {
        val vm = GiftViewModel()
        vm.sendGift(BeanSendGiftParam(giftType = 1, giftId = gift.id, num = num, ids = listOf(to), gift = gift))
        SignedIn.until { vm.progressDialogState.value == false }
        assertEquals(200, vm.sendGiftState.value)
    }

    @Test
    fun theGiftWallCountsEachKindReceivedMostFirst() {
        val receiver = SignedIn.signIn()
        val wall = MineGiftWallViewModel()
        wall.refreshGiftWall(receiver.id)
        val empty = wall.viewState.await() as MineGiftWallViewModel.GiftWallState.ReqGiftResult
        assertTrue(empty.isSuccess && empty.giftGainList.isEmpty() && empty.total == 0)

        val sender = SignedIn.signIn()
        val (cheap, dear) = gifts().let { it.first() to it.last() }
        StandIn.server.addCoins(sender.id, 3 * cheap.coin + dear.coin)
        send(dear, 1, receiver.id)
        send(cheap, 3, receiver.id)

        wall.viewState.value = null
        wall.refreshGiftWall(receiver.id)
        val shown = wall.viewState.await() as MineGiftWallViewModel.GiftWallState.ReqGiftResult
        assertEquals(listOf(cheap.id to 3, dear.id to 1), shown.giftGainList.map { it.giftId to it.count })
        assertEquals(4, shown.total)
        assertFalse(shown.hasNext)
    }

    @Test
    fun theShowcaseListsABoughtHeadWearAndAnEmptyVehicleRow() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 10)
        val store = PropStoreViewModel()
        store.requestPropStoreList(PropStoreType.USER_PROP.type)
        val product = (store.viewState.await() as PropStoreViewState.ReqPropList).props.single().products!!.minBy { it.coin }
        store.viewState.value = null
        store.busyProp(PropStoreType.USER_PROP.type, product.id, 0, false)
        SignedIn.until { store.viewState.value === PropStoreViewState.ReqBusyPropSuccess }

        val vm = PersonalPropViewModel()
        val seen = mutableListOf<PersonalPropViewState>()
        vm.viewState.observeForever { seen += it }
        vm.queryPersonalPropInfo(me.id)
        SignedIn.until { seen.size >= 2 }
        val heads = seen.filterIsInstance<PersonalPropViewState.PersonalDetailPropHeadWearList>().single()
        val cars = seen.filterIsInstance<PersonalPropViewState.PersonalDetailPropVehicleList>().single()
        // Each row ends with the "more" item (type 1); the count is the server's.
        assertEquals(listOf(product.id), heads.list.mapNotNull { it.prop?.productId })
        assertEquals(listOf(PropDisplayInfo.TYPE_PROP, PropDisplayInfo.TYPE_ADD), heads.list.map { it.type })
        assertEquals(1, heads.total)
        assertEquals(listOf(PropDisplayInfo.TYPE_ADD), cars.list.map { it.type })
        assertEquals(0, cars.total)
    }
}
