/*
 * Opens WebDefActivity with a url and finds its WebView. It then fires a 404 for the main frame
 * through the view's client and reads which url the view loaded last. For the privacy url, the
 * local copy replaces it; any other url stays.
 */
package com.obnetra.gochat.lib.common.activity

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.valtador.hlah.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** N2: the plain web page loads its url; when the privacy page fails to load, the copy shipped in assets/login is shown. */
@RunWith(RobolectricTestRunner::class)
class WebDefActivityTest {

    private fun open(url: String): WebView {
        val app = RuntimeEnvironment.getApplication()
        val activity = Launcher.launch(Intent(app, WebDefActivity::class.java).putExtra("extraUrl", url).putExtra("extraValue", "Page"))
        // Walks the view tree level by level. Each level is the children of the previous level's
        // ViewGroups, and generation stops at an empty level. The first WebView found is taken,
        // and first() throws if there is none.
        val web = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<WebView>().first()
        // Before the error, the view must have loaded exactly the url it was given.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The page answers with an HTTP error.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client's error callback is called directly. After it, lastLoadedUrl shows whether
        // the activity reloaded something else.
        shadowOf(web).webViewClient.onReceivedHttpError(web, request, WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null))
        return web
    }

    @Test
    fun privacyPageFallsBackToShippedCopyOtherPagesStay() {
        assertEquals(WebDefActivity.PRIVACY_LOCAL_URL, shadowOf(open(GoChatWebUrl.getPrivacyProtocol())).lastLoadedUrl)
        val shipped = RuntimeEnvironment.getApplication().assets.open("login/PrivacyPolicy.html").use { it.readBytes() }
        assertTrue(shipped.isNotEmpty())

        // The query string makes this url differ from the privacy url, so the same error leaves it
        // loaded as it was.
        val other = GoChatWebUrl.getPrivacyProtocol() + "?other=1"
        assertEquals(other, shadowOf(open(other)).lastLoadedUrl)
    }
}
