/*
 * Drives the noble center and the profile's level items through real screens against
 * StandIn.server, which grants VIP cards and sets levels. The after helper turns
 * MineNobleViewModel's LiveData into a blocking call: it clears the value, runs a request and
 * waits for the first state that is not Loading. The view-model calls in these tests go through
 * it, so none of them reads a state left by an earlier call. myNoble opens the center and switches
 * to the my-noble tab, and expiresOn builds the expiry label, which the tests compare only to the
 * day.
 */
package com.obnetra.gochat.module.mine.viewmodels

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.bean.BeanNobleItem
import com.obnetra.gochat.module.mine.bean.PayType
import com.obnetra.gochat.module.mine.fragment.noble.NoblePriceFragment
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.utils.extraUrl
import com.valtador.uikit.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.mine.R as MineR
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** F13: noble center — VIP cards not yet activated (op 3650) become my noble rank when activated (op 3651), as my
 *  profile's noble field then shows (op 1502); J5: the profile's level items show a noble's VIP speed and their badges' pictures (from the synced level config). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NobleCardTest {
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), so now + 30 * day falls on the date 30 days
     * ahead, the date the label shows.
     */
    private val day = 86_400_000L

    /**
     * Clearing value first means a state from an earlier request can't end the wait; check then
     * fails with the state it got, plus its msg when that is an ActiveVipError, if it is not an S.
     */
    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value != null && value !== MineNobleViewState.Loading }
        return value.let { v -> check(v is S) { "got $v ${(v as? MineNobleViewState.ActiveVipError)?.msg ?: ""}" }; v }
    }

    /**
     * Requests the user's info and returns its noble, throwing when the answer carries none.
     */
    private fun MineNobleViewModel.noble(userId: Long) = viewState.after<MineNobleViewState.ReqUserInfo> { requestUserInfo(userId) }.noble!!

    /** My noble page, as the noble center opens it, and its list of cards not yet activated. */
    private fun myNoble(): Pair<Activity, RecyclerView> {
        // nextStarted picks up the intent the router call started, and Launcher.launch brings that
        // activity up.
        AroHelper.Mine.goNobleCenterPage()
        val center = Launcher.launch(SignedIn.nextStarted())
        Screens.draw(center, "noble_center")
        Rows.tap(center.window.decorView, "Noble my")
        Launcher.settle()
        return center to center.findViewById(MineR.id.rv_unactive_vip)
    }

    private fun expiresOn(millis: Long) = "Expires on " + TimeUtils.millis2String(millis, MTimeUtils.DATE_FORMATE_yyyy_MM_dd)

    @Test
    fun aCardActivatesOnceIntoMyNobleRank() {
        val me = SignedIn.signIn()
        StandIn.server.grantVipCard(me.id, 2, 30, "gift")
        val (page, list) = myNoble()
        // The rank-2, 30-day card granted above is expected to end 30 days from now, and the view
        // model then reports noble id 2.
        Rows.press(Rows.await(list, "30 days"))   // the card, tapped, activates
        SignedIn.until { Rows.find(page.window.decorView, expiresOn(System.currentTimeMillis() + 30 * day)) != null }
        Screens.draw(page, "noble_my")
        assertFalse("an activated card leaves the list", list.isShown)
        assertEquals(2, MineNobleViewModel().noble(me.id).id)
    }

    @Test
    fun aSameRankCardAddsItsDaysAndALowerOneIsRefusedWhileAHigherRuns() {
        val me = SignedIn.signIn()
        StandIn.server.grantVipCard(me.id, 3, 10, "buy")
        StandIn.server.grantVipCard(me.id, 3, 20, "buy")
        StandIn.server.grantVipCard(me.id, 1, 30, "gift")
        val (page, list) = myNoble()
        val root = page.window.decorView
        Rows.press(Rows.await(list, "10 days"))
        SignedIn.until { Rows.texts(root).any { it.startsWith("Expires on ") } }
        // The first activation's expiry is read back from its label and parsed as midnight of that
        // date, so ends + 20 * day names the date 20 days later whatever the hour.
        val ends = TimeUtils.string2Millis(Rows.texts(root).first { it.startsWith("Expires on ") }.removePrefix("Expires on "), MTimeUtils.DATE_FORMATE_yyyy_MM_dd)
        // Waiting for the redraw keeps the await below from pressing a row left from before the
        // activation.
        SignedIn.until { Rows.texts(list).none { "10 days" in it } }   // the list drawn again without it
        Rows.press(Rows.await(list, "20 days"))
        SignedIn.until { Rows.find(root, expiresOn(ends + 20 * day)) != null }

        Rows.press(Rows.await(list, "30 days"))   // a lower rank while a higher runs: the page says so
        SignedIn.until { Rows.dialog(page)?.let { Rows.find(it, "Active VIP little than current") } != null }
        Rows.tap(Rows.dialog(page)!!, "I know")
        Launcher.settle(500)
        assertEquals("the card stays, the noble as it was", listOf("30 days"), Rows.texts(list).filter { it.endsWith(" days") })
        // The expiry still shows ends plus 20 days, so the refused rank-1 card changed nothing.
        assertTrue(Rows.find(root, expiresOn(ends + 20 * day)) != null)
    }

    @Test
    fun thePricePagesTermsOpenTheNobleServiceAgreement() {
        SignedIn.signIn()
        val prices = Rows.host(NoblePriceFragment.newInstant(emptyList(), PayType.pt_coin.value))
        Launcher.settle()
        Rows.tap(prices.window.decorView, prices.getString(com.valtador.hlah.R.string.layout_protocol))
        // The tapped terms start an activity whose URL extra must begin with the noble protocol
        // address.
        assertTrue((SignedIn.nextStarted().extraUrl as String).startsWith(GoChatWebUrl.getNobleProtocol()))
    }

    @Test
    fun aNobleParsedFromTheNobleListHasABigIcon() {
        // nameIcon is empty and no bigIcon key is given, yet bigIcon must come out non-null.
        val noble = Gson().fromJson("""{"id":2,"name":"Knight","nameIcon":""}""", BeanNobleItem::class.java)
        assertNotNull(noble.bigIcon)
    }

    /**
     * A fixed screen size gives the profile a layout, so the badge's width and height can be above
     * zero.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun theProfilesLevelItemShowsANoblesVipSpeed() {
        val me = SignedIn.signIn()
        val vm = MineNobleViewModel()
        // The card is activated straight through the view model, using the id grantVipCard
        // returns, narrowed to Int.
        vm.viewState.after<MineNobleViewState.ActiveVipSuccess> { vm.activeVip(StandIn.server.grantVipCard(me.id, 3, 30, "gift").toInt()) }
        StandIn.server.setLevel(me.id, "wealth", 4, 50, 100)
        // The home is launched before the profile so the level config is synced before the badges
        // load.
        Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))   // the home, which syncs the level config
        AroHelper.Mine.goPersonalDetail(me.id)   // my profile page
        val profile = Launcher.launch(SignedIn.nextStarted())
        val wealth = profile.findViewById<View>(R.id.cus_wealth)
        SignedIn.until { wealth.findViewById<View>(R.id.iv_vip_speed).isShown }
        val badge = wealth.findViewById<View>(R.id.ub_level_start).findViewById<ImageView>(CommonR.id.imgSinglePic)
        SignedIn.until { badge.drawable != null }   // the wealth badge's picture
        Screens.draw(profile, "profile_levels")
        assertTrue(badge.isShown && badge.width > 0 && badge.height > 0)
        assertTrue(wealth.findViewById<View>(R.id.ftv_speed_value).isShown)
        // The wealth level 4 set above shows as the text " 4", leading space included.
        assertTrue(Rows.texts(wealth).contains(" 4"))
    }
}
