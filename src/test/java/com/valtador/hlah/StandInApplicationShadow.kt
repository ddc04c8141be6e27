package com.valtador.hlah

import android.app.Application
import android.content.pm.ProviderInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * Robolectric takes the app's components from resources.apk, whose manifest is the app's own, so the tests' manifest
 * entry for [StandInSettingsProvider] is never created. This shadow (robolectric.properties) creates it as the system
 * would for a test apk: when Application.onCreate runs (BaseApp calls super.onCreate() first), before BaseApp connects.
 * It also has [Launcher] follow the activities of each test's application, and sets [MainPosts] for LiveData's posts.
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
    }
}
