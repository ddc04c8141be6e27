package com.valtador.pay

import android.app.Activity
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.channel.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import com.valtador.pay.utils.PayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** M1: a Google Play recharge through PayUtils, and the server check (op 515) that alone lets a purchase be consumed. */
@RunWith(RobolectricTestRunner::class)
class GooglePayTest {

    /** The recharge dialog's pre-order (op 501) for product 1 (100 coins at the stand-in). */
    private fun preOrder(): String = awaitOnMain { MineSocketApi.orderPre(0, 1, 1, 0, 501) }.data!!.orderNo!!

    private fun pay(activity: Activity, params: BeanPayParams): Pair<Int, String> {
        var result: Pair<Int, String>? = null
        PayUtils.startPay(activity, params) { code, msg -> result = code to msg }
        until { result != null }
        return result!!
    }

    @Test
    fun playPurchaseAnswersUnpaidAndLeavesTheWalletAlone() {
        val me = SignedIn.signIn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayUtils.init(activity)
        val coins = StandIn.server.coins(me.id)
        val params = BeanPayParams(productId = 1, iap = "coins_100", payType = 1, price = 99, orderNo = preOrder())
        // This host has no Play services: Play Billing answers the purchase unpaid.
        val unsupported = RuntimeEnvironment.getApplication().getString(R.string.google_purchase_unsurport_this_devices)
        assertEquals(4 to unsupported, pay(activity, params))
        assertEquals(coins, StandIn.server.coins(me.id))
        // Refused before Play is asked: no product, or Huawei's IAP on the Google channel.
        assertEquals(4, pay(activity, params.copy(productId = 0)).first)
        assertEquals(7, pay(activity, params.copy(payType = 5)).first)
    }

    @Test
    fun onlyAPurchaseMarkedPaidIsVerifiedAndOnlyOnce() {
        val me = SignedIn.signIn()
        val orderNo = preOrder()
        val token = "play-token-${System.nanoTime()}"
        val coins = StandIn.server.coins(me.id)
        assertFalse(awaitOnMain { PayUtils.uploadToken2Server(token, orderNo, "", 1) })
        StandIn.server.markPaid(token)
        assertTrue(awaitOnMain { PayUtils.uploadToken2Server(token, orderNo, "", 1) })
        assertEquals(coins + 100, StandIn.server.coins(me.id))
        // Replaying the same purchase (checkPurchase after a failed consume) credits nothing more.
        assertFalse(awaitOnMain { PayUtils.uploadToken2Server(token, orderNo, "", 1) })
        assertEquals(coins + 100, StandIn.server.coins(me.id))
    }
}
