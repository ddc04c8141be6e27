package com.obnetra.gochat.module.mine.viewmodels

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.fragment.recharge.ExchangeFragment
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** F10 (coin and point bills, ops 502 / 509) and F11 (income: points exchanged to coins, ops 512 / 513). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BillsTest {

    /** Signs in a receiver (by [email]) and a sender (left signed in), who gives the receiver [num] gifts of 100 coins. */
    private fun giveHearts(email: String, num: Int): Long {
        val receiver = SignedIn.signIn(email = email)
        val sender = SignedIn.signIn()
        StandIn.server.addCoins(sender.id, 10000L * num)
        val heart = SignedIn.gift { it.coin == 10000L }
        val vm = GiftViewModel()
        vm.sendGift(BeanSendGiftParam(giftType = 1, giftId = heart.id, num = num, ids = listOf(receiver.id), gift = heart))
        SignedIn.until { vm.progressDialogState.value == false }
        assertEquals(200, vm.sendGiftState.value)
        return receiver.id
    }

    private fun newEmail() = "bill${System.nanoTime()}@test.example"

    /** The bills page as the wallet opens it, on its coin tab or its diamond (point) tab, once its list draws [texts]. */
    private fun bills(points: Boolean, vararg texts: String): List<String> {
        if (points) AroHelper.Mine.goPointRecordsPage() else AroHelper.Mine.goRechargeRecordsPage()
        val page = Launcher.launch(SignedIn.nextStarted())
        val list = page.findViewById<RecyclerView>(if (points) R.id.mine_rv_credit_list else R.id.mine_rv_coin_record)
        texts.forEach { Rows.await(list, it) }
        Screens.draw(page, if (points) "bills_points" else "bills_coins")
        return (0 until list.childCount).flatMap { Rows.texts(list.getChildAt(it)) }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aGiftIsInTheSendersCoinBillAndTheReceiversPointBillOfThatMonth() {
        val email = newEmail()
        giveHearts(email, 2)
        val today = TimeUtils.millis2String(System.currentTimeMillis(), MTimeUtils.DATE_FORMATE_yyyy_MM_dd)
        // A date header, the recharge that paid for the gift, the gift (200 coins given), and the end-of-list row.
        val sent = bills(false, today, "-200", "Recharged 200 coins")
        assertEquals(sent.toString(), 1, sent.count { it.startsWith("-") })
        assertTrue(sent.toString(), sent.any { it.startsWith("To Tester") })   // the gift reads as given, not recharged
        assertTrue(sent.toString(), sent.containsAll(listOf("Balance: 200", "Balance: 0")))   // after the recharge, after the gift

        SignedIn.signIn(email = email)
        val got = bills(true, today, "+20000")
        assertEquals(got.toString(), 1, got.count { it.startsWith("+") })
        assertTrue(got.toString(), got.any { it.startsWith("Tester") && it.endsWith(" x 2") })   // the gift reads as received, not "Other"
        // The coins the gift gave the receiver are on her coin bill too, so its balance is her wallet's.
        val coins = bills(false, today, "+200")
        assertTrue(coins.toString(), coins.any { it.startsWith("Tester") && it.endsWith(" x 2") } && "Balance: 200" in coins)
    }

    @Test
    fun pointsExchangeToCoinsAtTheRatioButNotBeyondTheBalance() {
        val email = newEmail()
        val me = giveHearts(email, 3)
        SignedIn.signIn(email = email)
        val coinsBefore = StandIn.server.coins(me)

        // The wallet's Exchange tab: the points balance, the amount typed, Confirm.
        AroHelper.Mine.goRechargePage()
        val page = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        Rows.tap(page.window.decorView, "Exchange")
        Launcher.settle()
        val tab = Rows.fragments(page.supportFragmentManager).filterIsInstance<ExchangeFragment>().single().requireView()
        val balance = tab.findViewById<TextView>(R.id.mine_tv_charge_coin)
        until { balance.isShown && balance.text.toString() == "30000" }
        val amount = tab.findViewById<EditText>(R.id.et_exchange)
        amount.setText("200")
        until { Rows.find(tab, "Exchange 200 coins for 20.0 diamonds?") != null }   // the typed points at the server's ratio
        Screens.draw(page, "exchange")
        Rows.tap(tab, "Confirm")
        until { balance.text.toString() == "29800" }
        assertEquals(coinsBefore + 20, StandIn.server.coins(me))

        Launcher.settle(1100)   // the button takes one tap a second
        amount.setText("40000")
        Rows.tap(tab, "Confirm")
        until { Rows.toast() == "not enough points" }   // an exchange beyond the points is refused with the server's word
        assertEquals("29800", balance.text.toString())
        assertEquals(coinsBefore + 20, StandIn.server.coins(me))

        val rows = bills(true, "-200", "+30000")   // the point bill shows the exchange above the gift
        assertTrue(rows.toString(), rows.indexOf("-200") < rows.indexOf("+30000"))
    }
}
