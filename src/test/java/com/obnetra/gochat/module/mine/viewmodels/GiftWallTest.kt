package com.obnetra.gochat.module.mine.viewmodels

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.MineContainerActivity
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** F8 (my gift wall, op 156, on its screen) and F6 (a user's showcase: head wear and vehicles from a defined profile, op 1502). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftWallTest {

    private fun gifts(): List<GiftInfo> = SignedIn.gifts(2) { it.coin > 0 }.sortedBy { it.coin }

    private fun send(gift: GiftInfo, num: Int, to: Long) {
        val vm = GiftViewModel()
        vm.sendGift(BeanSendGiftParam(giftType = 1, giftId = gift.id, num = num, ids = listOf(to), gift = gift))
        SignedIn.until { vm.progressDialogState.value == false }
        assertEquals(200, vm.sendGiftState.value)
    }

    @Test
    fun theGiftWallShowsEachKindReceivedMostFirst() {
        val email = "wall${System.nanoTime()}@test.example"
        val receiver = SignedIn.signIn(email = email)
        val sender = SignedIn.signIn()
        val (cheap, dear) = gifts().let { it.first() to it.last() }
        StandIn.server.addCoins(sender.id, 3 * cheap.coin + dear.coin)
        send(dear, 1, receiver.id)
        send(cheap, 3, receiver.id)

        SignedIn.signIn(email = email)
        val app = RuntimeEnvironment.getApplication()
        val wall = Launcher.launch(Intent(app, MineContainerActivity::class.java).putExtra(MineContainerActivity.MINE_INTENT_DESTINATION, MineContainerActivity.DESTINATION_GIFT_WALL)
            .putExtra("key_gift_wall_target_id", receiver.id).putExtra("key_gift_wall_target_userinfo", UserInfoUtils.getInstance().userInfo))
        Screens.draw(wall, "gift_wall")
        val list = wall.findViewById<RecyclerView>(R.id.rvGiftWall)
        val shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvGiftName) }
            .map { it.text.toString() to (it.parent as View).findViewById<TextView>(R.id.tvGiftCount).text.toString() }
        assertEquals(listOf(cheap.displayName to "×3", dear.displayName to "×1"), shown)
        assertEquals("4", wall.findViewById<TextView>(R.id.tvGainCount).text.toString())
    }

    @Test
    fun theShowcaseListsABoughtHeadWearAndAnEmptyVehicleRow() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 1000)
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
