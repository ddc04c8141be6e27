/*
 * Tests, under Robolectric, the JavaScript bridge that the app's web pages call, and the screens
 * that host it. The bridge tests reset the view model's state, invoke a method as a page would,
 * then wait for a native result and parse its JSON. The screen tests go through Launcher and Rows.
 * They check that the mine tab's Help row opens a GcWebViewActivity titled "Help", and that only
 * the app's own help URL gets the "gcWebViewModel" interface. They also check that the game
 * panel's WebViewClient keeps same-site links in its page and hands any other address to an
 * outside activity.
 */
package com.obnetra.gochat.lib.common.webview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.webview.GcWebViewModel.GcWebViewState
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.module.dating.dialog.DatingGameFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** N1: the H5 bridge (`gcWebViewModel`) hands the signed-in user and an auth token to the page; only the app's own
 *  pages get it, and a room's game panel opens addresses outside the game's site in the browser, not in its page. */
@RunWith(RobolectricTestRunner::class)
class GcWebBridgeTest {

    /** Calls a bridge method as the page would and returns the JSON the app sends back to the page. */
    private fun GcWebViewModel.answer(call: GcWebViewModel.() -> Unit): JSONObject {
        // Clearing the state first keeps the wait below from being satisfied by an earlier call's
        // answer on the same bridge; without it the second and third answers in the token test
        // could return stale JSON.
        state.value = null
        call()
        // Polls until the asynchronous answer arrives; the cast on the next line relies on this
        // wait having seen a NativeResult.
        SignedIn.until { state.value is GcWebViewState.NativeResult }
        return JSONObject((state.value as GcWebViewState.NativeResult).data)
    }

    /**
     * Depth-first search of the view tree for the first WebView, so tests need not know where a
     * screen nests it; returns null when there is none, which callers turn into a failure with !!.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun pageGetsUserInfoWithSessionKeyOrServerJwt() {
        val user = SignedIn.signIn()
        val bridge = GcWebViewModel().apply { setUser(user) }

        // With requireToken false the answer carries code 1, the method name, the user id and, as
        // verifyToken, the session key held by UserInfoUtils.
        val plain = bridge.answer { getUserInfo2QX("""{"requireToken":false}""") }
        assertEquals("getUserInfo2QX", plain.getString("methodName"))
        assertEquals(1, plain.getInt("code"))
        assertEquals(user.id, plain.getJSONObject("data").getLong("userId"))
        assertEquals(UserInfoUtils.getInstance().authKey.toString(), plain.getJSONObject("data").get("verifyToken").toString())

        // With requireToken the page gets the JWT the server issued for this user and device (op 6000).
        val jwt = bridge.answer { getUserInfo2QX("""{"requireToken":true}""") }.getJSONObject("data")
        // The expected token joins the user id and the device id, so a token issued for another
        // user or device fails here.
        assertEquals("jwt.${user.id}.${AppInfoUtils.getDeviceId()}", jwt.getString("verifyToken"))
        assertEquals(user.id, jwt.getLong("userId"))
        // getHttpAuthToken2QX must hand back the same token that the requireToken branch just
        // returned.
        assertEquals(jwt.getString("verifyToken"),
            bridge.answer { getHttpAuthToken2QX() }.getJSONObject("data").getString("token"))
    }

    @Test
    fun malformedParamsAnswerFailure() {
        // "{}" has no requireToken field; the bridge is expected to answer code 0 with no data
        // rather than throw.
        val answer = GcWebViewModel().answer { getUserInfo2QX("{}") }
        assertEquals(0, answer.getInt("code"))
        assertFalse(answer.has("data"))
    }

    @Test
    fun helpOnTheMineTabOpensThePageUnderItsTitle() {
        SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val home = Launcher.launch(Intent(app, MainActivity::class.java))
        Rows.press(home.findViewById<View>(com.valtador.hlah.R.id.ll_mine))
        Launcher.settle()
        // Drains every intent already recorded as started, so nextStarted below returns the one
        // the Help row starts and not one launched while the home screen set up.
        generateSequence { shadowOf(app).nextStartedActivity }.count()   // forget what the home screen started
        Rows.tap(home.window.decorView, "Help")
        val page = Launcher.launch(SignedIn.nextStarted())
        assertTrue(page.javaClass.name, page is GcWebViewActivity)
        val title = Rows.find(page.window.decorView, "Help")
        // Requiring it shown with a nonzero size rules out a title present in the layout but
        // hidden or unmeasured; the message lists the screen's texts to help when it fails.
        assertTrue("\"Help\" not shown as the page's title; it shows ${Rows.texts(page.window.decorView)}", title != null && title.isShown && title.width > 0 && title.height > 0)
    }

    @Test
    fun onlyTheAppsOwnPagesGetTheBridge() {
        val me = SignedIn.signIn()
        AroHelper.Common.goGcWebView(GoChatWebUrl.helpFeedback, "", me)
        val own = webView(Launcher.launch(SignedIn.nextStarted()).window.decorView)!!
        assertTrue(shadowOf(own).getJavascriptInterface("gcWebViewModel") is GcWebViewModel)
        // An outside address goes through the same route, yet its WebView must have nothing
        // registered under that interface name.
        AroHelper.Common.goGcWebView("https://elsewhere.example/page", "", me)   // a banner or tip linking out
        val outside = webView(Launcher.launch(SignedIn.nextStarted()).window.decorView)!!
        assertNull(shadowOf(outside).getJavascriptInterface("gcWebViewModel"))
    }

    @Test
    fun theGamePanelOpensLinksOutsideTheGamesSiteInTheBrowser() {
        val game = "https://games.example/room/game.html"
        // The panel gets its start URL from the fragment arguments, packed by setExtraData.
        val panel = DatingGameFragment().apply { arguments = Bundle().apply { setExtraData(BeanGcTransparentWbParam(url = game)) } }
        // The activity returned here is where the test later looks for the intent started for an
        // outside link.
        val host = Rows.host(panel)
        val web = webView(panel.requireView())!!
        assertEquals(game, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // Calls the client directly, as a link tap in the page would, with an address on the
        // game's own host; it must load in the same WebView.
        client.shouldOverrideUrlLoading(web, "https://games.example/room/rules.html")   // as the page's links reach it
        assertEquals("https://games.example/room/rules.html", shadowOf(web).lastLoadedUrl)
        // An address on another host must leave the last loaded URL unchanged and instead start an
        // activity whose data is that address.
        client.shouldOverrideUrlLoading(web, "https://elsewhere.example/")
        assertEquals("https://games.example/room/rules.html", shadowOf(web).lastLoadedUrl)
        assertEquals("https://elsewhere.example/", shadowOf(host).nextStartedActivity?.dataString)
    }
}
