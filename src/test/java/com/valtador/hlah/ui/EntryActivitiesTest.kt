package com.valtador.hlah.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.obnetra.gochat.module.login.ui.QuickLoginActivity
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A4: ways in from outside: a deep link, and a chat notification's tap (BlankActivity). */
@RunWith(RobolectricTestRunner::class)
class EntryActivitiesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextScreen() = SignedIn.nextStarted().component?.className

    @Test
    fun deepLinkOpensLoginWhenSignedOutAndHomeWhenSignedIn() {
        SignedIn.signOut()
        Robolectric.buildActivity(DeepLinkActivity::class.java).setup()
        assertEquals(QuickLoginActivity::class.java.name, nextScreen())
        SignedIn.signIn()
        Robolectric.buildActivity(DeepLinkActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun chatNotificationTapOpensHomeThenThatChat() {
        val peer = SignedIn.signIn().id   // someone to chat with; then the app signs in as another user
        SignedIn.signIn()
        // Built as NotificationUtils.pushNotification builds it.
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("app://chat.example/blank"), app, BlankActivity::class.java)
            .putExtra("extraId", peer).putExtra("extraType", MOConversationType.SingleChat)
        // The chat screen asks for storage first (granted here; the prompt itself is the system's).
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.buildActivity(BlankActivity::class.java, tap).setup()
        val started = mutableListOf<Intent>()   // oldest first
        fun names() = started.map { it.component?.className }
        SignedIn.until { started += generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed(); MessageActivity::class.java.name in names() }
        assertTrue(names().indexOf(MainActivity::class.java.name) in 0 until names().indexOf(MessageActivity::class.java.name))
        assertEquals(peer, started.single { it.component?.className == MessageActivity::class.java.name }.getLongExtra("extraId", 0))
    }

    @Test
    fun chatPushTapOpensHomeAndLeavesNoLoadingScreenBehind() {
        val peer = SignedIn.signIn().id   // the sender; then the app signs in as another user
        SignedIn.signIn()
        // A push service's tap, as the manifest's filter for NotifiEventActivity takes it (conversationType 1 = chat).
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("app://chat.example/notify?sender=$peer&conversationType=1"),
            app, NotifiEventActivity::class.java)
        val loading = Robolectric.buildActivity(NotifiEventActivity::class.java, tap).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen())
        SignedIn.until(5_000) { loading.isFinishing }   // the loading screen does not stay behind Main
    }
}
