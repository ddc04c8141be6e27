package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F10 (coin and point bills, ops 502 / 509) and F11 (income: points exchanged to coins, ops 512 / 513). */
@RunWith(RobolectricTestRunner::class)
class BillsTest {

    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value != null }
        return value.let { v -> check(v is S) { "got $v " + v!!.javaClass.declaredFields.joinToString { it.isAccessible = true; "${it.name}=${it.get(v)}" } }; v }
    }

    private val month get() = TimeUtils.millis2String(System.currentTimeMillis(), MTimeUtils.DATE_FORMATE_yyyyMM)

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

    @Test
    fun aGiftIsInTheSendersCoinBillAndTheReceiversPointBillOfThatMonth() {
        val email = newEmail()
        val receiver = giveHearts(email, 2)
        val coins = MineChargeViewModel()
        val sent = coins.viewState.after<MineRechargeState.ReqCoinRecords> { coins.refreshRecord(month) }
        // A date header (type 1), the record (type 2), and the end-of-list row (type 3).
        assertEquals(listOf(1, 2, 3), sent.records.map { it.type })
        sent.records[1].data.let { assertEquals(-20000L, it.coin); assertEquals(2, it.num); assertEquals(receiver, it.receiver!!.id) }
        assertEquals("another month has none", 0, coins.viewState.after<MineRechargeState.ReqCoinRecords> { coins.refreshRecord("2001-01") }.records.size)

        SignedIn.signIn(email = email)
        val points = MineIncomeViewModel()
        val got = points.viewState.after<MineIncomeState.ReqCreditRecords> { points.refreshCreditRecord(month) }
        assertEquals(listOf(1, 2, 3), got.records.map { it.type })
        got.records[1].data.let { assertEquals("20000", it.newPoint); assertEquals("20000", it.newBalance) }
    }

    @Test
    fun pointsExchangeToCoinsAtTheRatioButNotBeyondTheBalance() {
        val email = newEmail()
        val me = giveHearts(email, 3)
        SignedIn.signIn(email = email)
        val coinsBefore = StandIn.server.coins(me)
        val vm = ExchangeViewModel()
        val info = vm.viewState.after<ExchangeViewState.ReqDiamondBalance> { vm.requestExchangeInfo() }.info
        assertEquals("30000", info.balance)
        val ratio = info.ratio.toLong()

        val done = vm.viewState.after<ExchangeViewState.ExchangeDiamondSuccess> { vm.exchangeCoins("${20 * ratio}") }.info
        assertEquals("${30000 - 20 * ratio}", done.balance)
        assertEquals(coinsBefore + 20, StandIn.server.coins(me))

        vm.viewState.value = null
        vm.exchangeCoins("${30000 * ratio}")
        Launcher.settle(1500)
        assertNull("an exchange beyond the points is refused (the page only toasts)", vm.viewState.value)
        assertEquals(coinsBefore + 20, StandIn.server.coins(me))

        val bill = MineIncomeViewModel()   // the point bill shows the exchange above the gift
        val rows = bill.viewState.after<MineIncomeState.ReqCreditRecords> { bill.refreshCreditRecord(month) }.records.filter { it.type == 2 }
        assertEquals(listOf("${-20 * ratio}", "30000"), rows.map { it.data.newPoint })
    }
}
