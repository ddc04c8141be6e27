package com.valtador.hlah

import android.app.Application
import android.content.pm.ProviderInfo
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Robolectric takes the app's components from resources.apk, whose manifest is the app's own, so the tests' manifest
 * entry for [StandInSettingsProvider] is never created. This shadow (robolectric.properties) creates it as the system
 * would for a test apk: when Application.onCreate runs (BaseApp calls super.onCreate() first), before BaseApp connects.
 * Robolectric creates the app's own providers only when something first asks them, so the one the Facebook SDK starts
 * from (FacebookInitProvider, in the app's manifest) is created here too, as the system creates it with the app.
 * It also has [Launcher] follow the activities of each test's application, and sets [MainPosts] for LiveData's posts.
 * At the test's end it lets the app's background loopers settle (see onTerminate).
 */
@Implements(Application::class)
class StandInApplicationShadow : ShadowApplication() {
    @field:RealObject
    private lateinit var app: Application

    @Implementation
    protected fun onCreate() {
        Launcher.track(app)
        MainPosts.install()
        StandInSettingsProvider().attachInfo(app, ProviderInfo().apply { authority = "com.valtador.hlah.standin" })
        app.packageManager.resolveContentProvider("${app.packageName}.FacebookInitProvider", 0)
            ?.let { FacebookInitProvider().attachInfo(app, it) }
    }

    /**
     * Robolectric empties every looper's queue after a test (after this). A message still waiting on one of the app's
     * process-wide background loopers, such as the socket's send and receive threads, is lost with it, and what waits
     * for it waits for ever: a token login whose request was dropped leaves SocketProxy logging in for the rest of the
     * run. So the test's end waits, for at most two seconds, until those loopers have had nothing due for 100 ms.
     */
    @Implementation
    protected fun onTerminate() {
        val end = System.currentTimeMillis() + 2_000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 100) {
            val busy = ShadowLooper.getAllLoopers().any { it != Looper.getMainLooper() && it.thread.isAlive && !shadowOf(it).isIdle }
            if (busy) quietSince = System.currentTimeMillis()
            Thread.sleep(10)
        }
    }
}
