package com.obnetra.gochat.module.mine.viewmodels

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.fragment.personal.PersonalRemarkFragment
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.mine.ui.widget.WeightPicker
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.ui.MainActivity
import com.valtador.pay.utils.PayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Mine jobs F1 (dashboard), F2 (a user's profile), F3 (edit profile), F5 (remark), F9 (wallet and recharge), F22 (blocked users). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineAccountTest {

    /** The profile page of [userId], as any avatar opens it. */
    private fun profile(userId: Long): FragmentActivity {
        AroHelper.Mine.goPersonalDetail(userId)
        return Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
    }

    @Test
    fun editTheNicknameFromMyProfileAndReadItBack() {
        val me = SignedIn.signIn()
        val page = profile(me.id)
        val root = page.window.decorView
        Screens.draw(page, "profile_mine")
        Rows.tap(root, "Edit")
        Launcher.settle()
        Rows.tap(root, page.findViewById<TextView>(R.id.tv_nickname).text.toString())   // the nickname row
        Launcher.settle()
        page.findViewById<EditText>(R.id.et_nickname).setText("Nick Renamed")
        Screens.draw(page, "edit_nickname")
        Rows.tap(root, "Save")
        until { page.findViewById<EditText>(R.id.et_nickname)?.isShown != true && Rows.find(root, "Nick Renamed") != null }   // back on the edit page, which shows it
        assertEquals("Nick Renamed", awaitOnMain { MineSocketApi.queryProfile(me.id) }.data!!.user.nickname)
    }

    @Test
    fun theWeightPickerKeepsTheTurnedWeightWithoutAListener() {
        val picker = WeightPicker(RuntimeEnvironment.getApplication())
        picker.setSelectedWeight(65, false)   // the wheel settles on 65 kg
        assertEquals(65, picker.selectedWeight)
    }

    @Test
    fun walletShowsTheServerBalanceAndARechargeStaysUnpaid() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 500)
        AroHelper.Mine.goRechargePage()
        val page = Launcher.launch(SignedIn.nextStarted())
        PayUtils.init(page)   // as MineLifeCycle.onAccountMain does once MainActivity is up
        val list = page.findViewById<RecyclerView>(R.id.mine_rv_coin)
        Rows.await(list, "5.00")   // the header shows the server's balance (cents)
        fun packages() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.ftv_coin_count) }
        until { list.childCount > 1 }   // the header and a pay channel
        if (packages().isEmpty()) Rows.press(list.getChildAt(1))   // a collapsed channel opens on a tap
        list.scrollToPosition(2)   // its first coin package, under the header
        until { packages().isNotEmpty() }
        Screens.draw(page, "recharge")
        val toasts = ShadowToast.shownToastCount()
        Rows.tap(list, packages().first().text.toString())
        Rows.press(page.findViewById<TextView>(R.id.mine_tv_charge).apply { assertTrue(isShown && text.isNotBlank()) })
        until { ShadowToast.shownToastCount() > toasts }
        Launcher.settle(1500)
        assertEquals("Play Billing (no Play services here) answers the purchase unpaid", 500L, StandIn.server.coins(me.id))
        assertNull("no success dialog", Rows.dialog(page))
        assertTrue(Rows.texts(list).contains("5.00"))
    }

    /** Opens the More menu of a profile page and returns it. */
    private fun more(page: FragmentActivity): View {
        Rows.press(page.findViewById(R.id.mine_iv_personal_more))
        Launcher.settle(500)
        return Rows.dialog(page)!!
    }

    @Test
    fun blockAUserFromTheirProfileListItAndUnblock() {
        val other = SignedIn.signIn()
        SignedIn.signIn()
        val page = profile(other.id)
        Rows.tap(more(page), "Block")
        Launcher.settle(500)
        Rows.tap(Rows.dialog(page)!!, "Confirm")
        until { Rows.toast() == page.getString(R.string.mine_black_success) }

        val settings = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineSettingActivity::class.java))
        Rows.tap(settings.window.decorView, "Block")
        Launcher.settle()
        Rows.tap(settings.window.decorView, "Black")   // the blocked users' tab
        Launcher.settle()
        val today = TimeUtils.millis2String(System.currentTimeMillis(), MTimeUtils.DATE_FORMATE_yyyy_MM_dd)
        Rows.await(settings.findViewById(R.id.mine_rv_block_user), "Blocked on $today")
        Screens.draw(settings, "block_list")

        val again = profile(other.id)   // a profile opened afresh knows the block
        Rows.tap(more(again), "Personal remove block")
        until { Rows.toast() == page.getString(R.string.mine_black_remove_success) }
        assertNotNull("the server no longer has the block", Rows.find(more(profile(other.id)), "Block"))
    }

    @Test
    fun viewAProfileFollowFromItAndSeeTheDashboardCount() {
        val star = SignedIn.signIn()
        EditMineDataViewModel().editProfile(3, "The Star")
        SignedIn.until { awaitOnMain { MineSocketApi.queryProfile(star.id) }.data!!.user.nickname == "The Star" }
        SignedIn.signIn()
        val page = profile(star.id)
        val root = page.window.decorView
        until { Rows.texts(root).any { "The Star" in it } }   // the server's profile
        Rows.tap(root, "Following")
        until { Rows.find(root, "User following cancel") != null }

        // F5: a remark saved on that user's remark page shows on their profile
        val host = page.supportFragmentManager.findFragmentById(R.id.mine_nav_personal_container)!!
        PersonalRemarkFragment.goRemarkPage(host.childFragmentManager.fragments.first(), "The Star", star.id)
        Launcher.settle()
        page.findViewById<EditText>(CommonR.id.et_input).setText("Bestie")
        Screens.draw(page, "remark")
        Rows.tap(root, "Save")
        until { page.findViewById<EditText>(CommonR.id.et_input) == null }   // saved, the page goes back
        val again = profile(star.id)   // opened afresh, from the server
        until { Rows.texts(again.window.decorView).any { "Bestie" in it } }

        // F1: the Mine tab, opened from the home's tab bar, counts the one I follow
        val home = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        Rows.press(home.findViewById<View>(com.valtador.hlah.R.id.ll_mine))
        until { home.findViewById<TextView>(R.id.mine_ftv_follow_num)?.let { it.isShown && it.text.toString() == "1" } == true }
        Screens.draw(home, "mine_tab_counts")
    }
}
