package com.obnetra.gochat.module.login.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.viewmodel.QuickLoginViewModel
import com.valtador.hlah.Rows
import com.valtador.hlah.Launcher
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** B1, B2, A7: the login-method page: privacy tick, the Facebook button, third-party token login, long press on the logo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickLoginActivityTest {
    @Before fun freshInstall() = SignedIn.signOut()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: QuickLoginActivity

    private fun open() {
        screen = Launcher.launch(Intent(app, QuickLoginActivity::class.java)) as QuickLoginActivity
        startedInApp()   // drop what the start itself opened (the phone-state permission prompt)
    }
    private fun tap(id: Int) { Rows.press(screen.findViewById<View>(id)); Launcher.settle() }

    /** The next app activity started since the last call (system screens skipped), or null. */
    private fun startedInApp(): Intent? {
        var found: Intent? = null
        while (true) {
            val i = shadowOf(app).nextStartedActivity ?: return found
            if (i.component?.packageName == app.packageName && found == null) found = i
        }
    }

    @Test
    fun emailLoginNeedsThePrivacyTick() {
        open()
        Screens.draw(screen, "login")
        assertTrue(Launcher.texts(screen).contains(app.getString(R.string.other_email_login)))   // the button carries its word
        tap(R.id.iv_check_privacy)                    // untick
        tap(R.id.fl_login_email)
        assertNull(startedInApp())
        tap(R.id.iv_check_privacy)                    // tick again
        tap(R.id.fl_login_email)
        val next = startedInApp()!!
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(3, next.getIntExtra(LoginActivity.GO_TYPE, 0))
    }

    @Test
    fun theFacebookButtonOpensTheSdksLoginScreen() {
        open()
        tap(R.id.fl_login_facebook)
        assertEquals("com.facebook.FacebookActivity", startedInApp()?.component?.className)
    }

    @Test
    fun googleTokenLogsInAndAsksANewUserForTheProfile() {
        open()
        // What the Google sign-in result hands over (LoginHelper.loginResultParser -> threeAuthLoginPre(token, 8)).
        ViewModelProvider(screen)[QuickLoginViewModel::class.java].threeAuthLoginPre("google-token-1", 8)
        Launcher.settle(3000)
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertEquals(6, UserInfoUtils.getInstance().accountLoginType)   // 6 = Google
        val next = startedInApp()!!
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra(LoginActivity.GO_TYPE, 0))
    }

    @Test
    fun facebookTokenOfAnAccountWithNoPhoneLogsInAsFacebook() {
        open()
        // What the Facebook sign-in hands over (FacebookLoginHelper.startLogin -> threeAuthLoginPre(token, 7)).
        ViewModelProvider(screen)[QuickLoginViewModel::class.java].threeAuthLoginPre("facebook-token-1", 7)
        Launcher.settle(3000)
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertEquals(5, UserInfoUtils.getInstance().accountLoginType)   // 5 = Facebook
        assertEquals(LoginActivity::class.java.name, startedInApp()?.component?.className)
    }

    @Test
    fun longPressOnTheLogoOpensTheNetworkTestInReleaseBuilds() {
        open()
        screen.findViewById<View>(R.id.icon).performLongClick()
        Launcher.settle()
        // A Robolectric app is not debuggable, so this is the release branch (the debug screen's route has no class).
        assertEquals("com.obnetra.gochat.module.mine.ui.activity.NetworkTestActivity", startedInApp()?.component?.className)
    }
}
