package com.obnetra.gochat.lib.common.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I4: a full-screen H5 game opened as the game tab opens it (route + setH5GameParams) answers the page's bridge calls
 *  (user info with the server's JWT, op 6000) and, when hidden, keeps its page for the next opening of the same game. */
@RunWith(RobolectricTestRunner::class)
class SaveStatusH5GameTest {

    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun gamePageGetsTheJwtAndKeepsItsStateWhenHidden() {
        val me = SignedIn.signIn()
        val url = "${StandIn.server.httpUrl()}/h5game/ludo.html"
        val param = BeanGcTransparentWbParam(url, roomId = 0, userInfo = me, gameId = 5)
        AroHelper.Common.goGcSaveStatusH5GameWebView(RuntimeEnvironment.getApplication(), param)
        EventHelper.setH5GameParams().postValue(param)
        val game = Launcher.launch(SignedIn.nextStarted())
        val web = webView(game.window.decorView)!!
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("$url?lang="))

        // The page asks for the user with a token: the answer goes back through appCallBackResult2QX.
        val bridge = shadowOf(web).getJavascriptInterface("gcWebViewModel") as GcWebViewModel
        bridge.getUserInfo2QX("""{"requireToken":true}""")
        SignedIn.until { shadowOf(web).lastEvaluatedJavascript?.startsWith("javascript:appCallBackResult2QX(") == true }
        val answer = JSONObject(shadowOf(web).lastEvaluatedJavascript.substringAfter("('").substringBeforeLast("')"))
        assertEquals("getUserInfo2QX", answer.getString("methodName"))
        assertEquals("jwt.${me.id}.${AppInfoUtils.getDeviceId()}", answer.getJSONObject("data").getString("verifyToken"))

        // The page hides itself: the screen goes to the back with its page, and is not closed.
        bridge.hideWebView2QX()
        Launcher.settle(300)
        assertEquals(View.GONE, web.visibility)
        assertFalse(game.isFinishing)

        // Opening the same game again shows the kept page without loading it again.
        val loaded = shadowOf(web).lastLoadedUrl
        EventHelper.setH5GameParams().postValue(param.copy())
        Launcher.settle(300)
        assertSame(web, webView(game.window.decorView))
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(loaded, shadowOf(web).lastLoadedUrl)

        // Another game replaces the page.
        EventHelper.setH5GameParams().postValue(param.copy(url = "${StandIn.server.httpUrl()}/h5game/uno.html", gameId = 6))
        Launcher.settle(300)
        val other = webView(game.window.decorView)!!
        assertNotSame(web, other)
        assertEquals("${StandIn.server.httpUrl()}/h5game/uno.html", shadowOf(other).lastLoadedUrl)
    }
}
