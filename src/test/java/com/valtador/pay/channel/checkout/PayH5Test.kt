/*
 * Two tests of web checkout recharges. Each one starts PayUtils.startPay with a callback that
 * records the result code, then launches the activity that the call started. The first test calls
 * the page's JavaScript bridge directly, reads the JavaScript the WebView last ran, and decodes
 * the order JSON from it before it sends a result back. The second sends a pay-result link to
 * BlankActivity and expects the code to reach the callback while the page closes.
 */
package com.valtador.pay.channel.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.webview.GcWebViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.ui.BlankActivity
import com.valtador.hlah.ui.MainActivity
import com.valtador.pay.utils.PayUtils
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M3: a checkout recharge (payType 4) opens the H5 pay page; the page reads the order through getAppPayParams2QX and
 *  its setPayResponse2QX reaches the caller of PayUtils.startPay; a PSP finishing in the browser comes back through the
 *  BlankActivity pay-result link, which closes the page with the PSP's code. */
@RunWith(RobolectricTestRunner::class)
class PayH5Test {

    /**
     * A depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun checkoutPageReadsTheOrderAndReportsThePayResult() {
        val me = SignedIn.signIn()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Int? = null
        // payType 4 is the checkout route that opens the H5 pay page.
        PayUtils.startPay(caller, BeanPayParams(productId = 3, payType = 4, price = 499, channel = "cko", country = "US")) { code, _ -> result = code }
        val page = Launcher.launch(SignedIn.nextStarted())
        val web = webView(page.window.decorView)!!
        assertEquals(GoChatWebUrl.h5PayUrl, shadowOf(web).lastLoadedUrl)

        // The bridge is found under the name it was registered with and is called here the way the
        // page's script would call it.
        val bridge = shadowOf(web).getJavascriptInterface("gcWebViewModel") as GcWebViewModel
        bridge.getAppPayParams2QX()
        SignedIn.until { shadowOf(web).lastEvaluatedJavascript?.startsWith("javascript:appCallBackResult2QX(") == true }
        // The argument is a JavaScript string literal holding JSON, so JSONTokener.nextValue first
        // yields the String, and JSONObject then parses it.
        val arg = shadowOf(web).lastEvaluatedJavascript.removePrefix("javascript:appCallBackResult2QX(").removeSuffix(")")
        val answer = JSONObject(JSONTokener(arg).nextValue() as String)
        assertEquals("getAppPayParams2QX", answer.getString("methodName"))
        val order = answer.getJSONObject("data")
        // The fields map from BeanPayParams as productId to productID and payType to payMethods;
        // price and channel keep their names, and email comes from the signed-in user.
        assertEquals(3, order.getInt("productID"))
        assertEquals(4, order.getInt("payMethods"))
        assertEquals(499L, order.getLong("price"))
        assertEquals("cko", order.getString("channel"))
        assertEquals(me.email, order.optString("email"))

        // The page's result code 1 must reach the startPay callback unchanged.
        bridge.setPayResponse2QX("""{"code":1}""")
        SignedIn.until { result != null }
        assertEquals(1, result)
    }

    @Test
    fun resultLinkFromTheBrowserClosesThePageWithThePspsCode() {
        SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val home = Launcher.launch(Intent(app, MainActivity::class.java))
        var result: Int? = null
        // Here home, not a bare Activity, is the caller, so the page opens over the home screen.
        PayUtils.startPay(home, BeanPayParams(productId = 3, payType = 7, price = 499)) { code, _ -> result = code }
        val page = Launcher.launch(SignedIn.nextStarted())

        // The PSP's page in the system browser returns through the app link BlankActivity handles (extraType 1001).
        val link = Uri.parse("app://chat.example/blank?extraType=1001&code=2")
        // The link's code=2 is what the callback must receive, and the open pay page must finish.
        Launcher.launch(Intent(Intent.ACTION_VIEW, link, app, BlankActivity::class.java))
        SignedIn.until { result != null }
        assertEquals(2, result)
        assertTrue(page.isFinishing)
    }
}
