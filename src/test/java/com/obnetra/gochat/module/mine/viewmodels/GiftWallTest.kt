package com.obnetra.gochat.module.mine.viewmodels

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.MineContainerActivity
import com.obnetra.gochat.module.mine.ui.activity.PropStoreActivity
import com.obnetra.gochat.module.mine.ui.widget.personal.PersonalHeadWearFragment
import com.obnetra.gochat.module.mine.ui.widget.personal.PersonalVehicleFragment
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.gift.R as GiftR
import com.valtador.gift.ui.GiftPanelFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** F8 (my gift wall, op 156, on its screen; the gifts are sent from the chat's gift panel) and F6 (a user's showcase: head wear
 *  bought in the prop store and vehicles from a defined profile, op 1502). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftWallTest {

    /** The chat's gift panel to [to] (ChatFragment.showGiftPanel), with its grid drawn. */
    private fun panel(to: Long) = Rows.host(GiftPanelFragment.normalSendInstance(MOConversationType.SingleChat, to)).also { s ->
        SignedIn.until { (s.findViewById<RecyclerView>(GiftR.id.rv_gift)?.childCount ?: 0) > 0 }
    }

    /** Taps [gift]'s cell in the panel, then Send [times] times, each once the server has taken its coins from [from]. */
    private fun send(gift: GiftInfo, times: Int, to: Long, from: Long) {
        val screen = panel(to)
        val grid = screen.findViewById<RecyclerView>(GiftR.id.rv_gift)
        Rows.tap(Rows.await(grid, gift.displayName!!), gift.displayName!!)
        repeat(times) {
            val coins = StandIn.server.coins(from)
            Rows.tap(screen.window.decorView, screen.getString(GiftR.string.common_send))
            SignedIn.until { StandIn.server.coins(from) == coins - gift.coin }
            Launcher.settle(1100)   // Send ignores a repeat tap within a second
        }
        screen.finish()
    }

    @Test
    fun theGiftWallShowsEachKindReceivedMostFirst() {
        val email = "wall${System.nanoTime()}@test.example"
        val receiver = SignedIn.signIn(email = email)
        val sender = SignedIn.signIn()
        SignedIn.gifts(2) { it.coin > 0 }   // the catalogue the panel shows
        val shown = panel(receiver.id).run { Rows.texts(findViewById(GiftR.id.rv_gift)).also { finish() } }   // the gifts the panel's first page shows
        val (cheap, dear) = SignedIn.gifts(2) { it.coin > 0 && it.displayName in shown }.sortedBy { it.coin }.let { it.first() to it.last() }
        StandIn.server.addCoins(sender.id, 3 * cheap.coin + dear.coin)
        send(dear, 1, receiver.id, sender.id)
        send(cheap, 3, receiver.id, sender.id)

        SignedIn.signIn(email = email)
        val app = RuntimeEnvironment.getApplication()
        val wall = Launcher.launch(Intent(app, MineContainerActivity::class.java).putExtra(MineContainerActivity.MINE_INTENT_DESTINATION, MineContainerActivity.DESTINATION_GIFT_WALL)
            .putExtra("key_gift_wall_target_id", receiver.id).putExtra("key_gift_wall_target_userinfo", UserInfoUtils.getInstance().userInfo))
        Screens.draw(wall, "gift_wall")
        val list = wall.findViewById<RecyclerView>(R.id.rvGiftWall)
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvGiftName) }
            .map { it.text.toString() to (it.parent as View).findViewById<TextView>(R.id.tvGiftCount).text.toString() }
        assertEquals(listOf(cheap.displayName to "×3", dear.displayName to "×1"), rows)
        assertEquals("4", wall.findViewById<TextView>(R.id.tvGainCount).text.toString())
    }

    @Test
    fun theShowcaseListsABoughtHeadWearAndAnEmptyVehicleRow() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 2500)
        // The store's first prop is a head wear; the user picks it, taps Buy and confirms.
        val store = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), PropStoreActivity::class.java))
        fun rows(v: View): List<View> = if (v is RecyclerView && v.id == R.id.rv_prop && v.isShown) (0 until v.childCount).map(v::getChildAt)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else emptyList()   // the shown tab's props
        SignedIn.until { rows(store.window.decorView).isNotEmpty() }
        val prop = rows(store.window.decorView).first()
        val price = prop.findViewById<TextView>(R.id.ftv_coin_count).text.toString().toLong()
        Rows.press(prop.findViewById<View>(R.id.cl_prop_container))
        Launcher.settle()
        Rows.press(store.findViewById<View>(R.id.tv_buy))
        Launcher.settle()
        val confirm = (store as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        Rows.press(confirm.requireView().findViewById<View>(R.id.tv_confirm))
        SignedIn.until { StandIn.server.coins(me.id) == 2500L - price * 100 }   // the store shows coins, the stand-in keeps cents

        // My profile's Avatar frame tab shows the head wear, then the store entry; its Car tab only the store entry.
        AroHelper.Mine.goPersonalDetail(me.id)
        val profile = Launcher.launch(SignedIn.nextStarted())
        fun kinds(tab: Class<*>): List<Int> = Rows.fragments((profile as FragmentActivity).supportFragmentManager).filter { tab.isInstance(it) && it.view?.isShown == true }
            .flatMap { f -> f.requireView().findViewById<RecyclerView>(R.id.rv_res).let { v -> (0 until v.childCount).map(v::getChildAt) } }
            .map { if (it.findViewById<View>(R.id.cav_head_wear)?.isShown == true) 2 else 1 }   // 2 a head wear, 1 the store entry
        SignedIn.until { Rows.find(profile.window.decorView, "Avatar frame") != null }
        Rows.tap(profile.window.decorView, "Avatar frame")
        SignedIn.until { kinds(PersonalHeadWearFragment::class.java) == listOf(2, 1) }
        Screens.draw(profile, "profile_showcase")
        Rows.tap(profile.window.decorView, "Car")
        SignedIn.until { kinds(PersonalVehicleFragment::class.java) == listOf(1) }
    }
}
