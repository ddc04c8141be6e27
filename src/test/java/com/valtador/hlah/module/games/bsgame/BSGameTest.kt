/*
 * Each test signs in, opens the game screen through the router for room 42 with a URL served by
 * the StandIn server, finds its WebView and calls the object registered as the `NativeBridge`
 * JavaScript interface directly, as page script would. The bridge answers getConfig by loading a
 * `javascript:` URL that calls the named callback with a JSON object, so the test reads the answer
 * back from the WebView shadow's last loaded URL.
 */
package com.valtador.hlah.module.games.bsgame

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.module.games.viewmodels.BSGameViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I3: a Baishun game opened from a room loads its URL; its `NativeBridge` hands the game the config read from the
 *  URL's query with the signed-in user and room (getConfig), and the game can close its screen (destroy). */
@RunWith(RobolectricTestRunner::class)
class BSGameTest {

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null when there is
     * none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /**
     * Room 42 comes from this router call, not from the URL; the `!!` fails the test if the
     * launched screen holds no WebView.
     */
    private fun open(url: String): Pair<Activity, WebView> {
        AroHelper.GameMain.goGameBSActivity(42L, url)
        val game = Launcher.launch(SignedIn.nextStarted())
        return game to webView(game.window.decorView)!!
    }

    @Test
    fun gameGetsItsConfigFromTheBridgeAndClosesItself() {
        val me = SignedIn.signIn()
        val url = "${StandIn.server.httpUrl()}/bs/game.html?gameMode=3&gsp=202&appId=77&sceneMode=1&appChannel=hlah"
        val (game, web) = open(url)

        val bridge = shadowOf(web).getJavascriptInterface("NativeBridge") as BSGameViewModel
        // The `jsCallback` value names the page function that receives the answer, so the expected
        // load is `javascript:onConfig(<json>)`.
        bridge.getConfig("""{"jsCallback":"onConfig"}""")
        SignedIn.until { shadowOf(web).lastLoadedUrl.startsWith("javascript:onConfig(") }
        // Stripping the prefix and the final ")" leaves the JSON argument: query gameMode=3
        // arrives as the string "3", gsp=202 as a number, and sceneMode nested under gameConfig.
        val config = JSONObject(shadowOf(web).lastLoadedUrl.removePrefix("javascript:onConfig(").removeSuffix(")"))
        assertEquals(me.id.toString(), config.getString("userId"))
        assertEquals(UserInfoUtils.getInstance().userToken.toString(), config.getString("code"))
        assertEquals("42", config.getString("roomId"))
        assertEquals("3", config.getString("gameMode"))
        assertEquals(202, config.getInt("gsp"))
        assertEquals(77L, config.getLong("appId"))
        assertEquals("hlah", config.getString("appChannel"))
        assertEquals(1, config.getJSONObject("gameConfig").getInt("sceneMode"))

        bridge.destroy("{}")
        SignedIn.until { game.isFinishing }
    }

    @Test
    fun aUrlWithoutQueryGivesNoConfigAndANonHttpUrlClosesAtOnce() {
        SignedIn.signIn()
        val (_, web) = open("${StandIn.server.httpUrl()}/bs/plain.html")
        val bridge = shadowOf(web).getJavascriptInterface("NativeBridge") as BSGameViewModel
        bridge.getConfig("""{"jsCallback":"onConfig"}""")
        // No callback is expected, so a fixed settle replaces waiting on a condition.
        Launcher.settle(500)
        assertEquals(null, bridge.bsGameConfig)
        assertFalse(shadowOf(web).lastLoadedUrl.startsWith("javascript:onConfig"))

        // The non-http URL is checked right after launch, with no waiting.
        val (bad, _) = open("file:///sdcard/game.html?gameMode=1")
        assertTrue(bad.isFinishing)
    }
}
