package com.obnetra.gochat.lib.channel.huawei.pay

import android.app.Activity
import com.huawei.hms.iap.Iap
import com.obnetra.gochat.lib.channel.R
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** M2: Huawei IAP (payType 5) against the HMS stand-in, which answers unpaid: no HUAWEI ID, so the purchase fails with
 *  its own message; the purchase screen's outcomes map to cancel / failure, and a purchase record whose signature does
 *  not check out against the app's key is never turned into an order (neither from the screen nor on replay). */
@RunWith(RobolectricTestRunner::class)
class HuaweiPayTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun unpaidAndUnsignedPurchasesNeverBecomeOrders() {
        SignedIn.signIn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pay = HuaweiPay()
        var result: Pair<Int, String>? = null
        pay.startPurchase(activity, "coins_100", "order-1", "", { code, msg -> result = code to msg }, null)
        until { result != null }
        assertEquals(4 to app.getString(R.string.huawei_purchase_unlogin), result)

        result = null
        pay.parsePurchaseResultInfoFromIntent(activity, Iap.resultIntent(Iap.ORDER_STATE_CANCEL, null, null), { fail("cancel became an order") }) {}
        assertEquals(6 to app.getString(R.string.google_purchase_user_cancle), result)

        result = null
        val data = """{"purchaseToken":"hw-token-1","purchaseState":0,"developerPayload":"{\"orderNo\":\"order-1\",\"payScene\":\"\"}"}"""
        pay.parsePurchaseResultInfoFromIntent(activity, Iap.resultIntent(0, data, "Zm9yZ2Vk"), { fail("forged purchase became an order") }) {}
        assertEquals(4 to app.getString(R.string.google_purchase_pay_failure), result)

        Iap.addOwnedPurchase(data, "Zm9yZ2Vk")
        try {
            assertEquals(emptyList<Any>(), awaitOnMain { pay.queryPurchase(activity) })
        } finally {
            Iap.clearOwnedPurchases()
        }
    }
}
