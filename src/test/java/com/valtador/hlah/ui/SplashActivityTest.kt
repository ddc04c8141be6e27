/*
 * Splash routing tests: each one sets the saved login through SignedIn or UserInfoUtils, starts
 * the app with Launcher.launch, and checks the class of the activity it ends on. The
 * incomplete-profile case follows a second started intent to reach LoginActivity.
 */
package com.valtador.hlah.ui

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.ui.ImproveUserInfoFragment
import com.obnetra.gochat.module.login.ui.LoginActivity
import com.obnetra.gochat.module.login.ui.QuickLoginActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A1: the launcher's splash routes by the saved login: login screen, profile completion, or home. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun notLoggedInReachesQuickLogin() {
        SignedIn.signOut()
        // Confirms the sign-out took effect, so the route below is judged on an empty login.
        assertFalse(UserInfoUtils.getInstance().isLogin)
        assertEquals(QuickLoginActivity::class.java, Launcher.launch().javaClass)
    }

    @Test
    fun loggedInAndCompleteReachesMain() {
        SignedIn.signIn()
        // A longer settle lets the splash finish routing to the home screen.
        assertEquals(MainActivity::class.java, Launcher.launch(settleMillis = 3000).javaClass)
    }

    @Test
    fun incompleteProfileGoesToProfileCompletion() {
        SignedIn.signIn(complete = false)
        val quick = Launcher.launch()
        // The go_improve extra marks QuickLoginActivity as routing on to profile completion rather
        // than a plain login.
        assertTrue(quick is QuickLoginActivity && quick.intent.getBooleanExtra("go_improve", false))
        // QuickLoginActivity opened LoginActivity (mode 2) before its permission prompt; follow that one.
        val screen = Launcher.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as LoginActivity
        // ImproveUserInfoFragment is a child of one of LoginActivity's fragments, so the search
        // goes one level down.
        assertTrue(screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is ImproveUserInfoFragment && it.isVisible })
    }

    @Test
    fun bannedSavedUserIsClearedAndSentToLogin() {
        val utils = UserInfoUtils.getInstance()
        val user = SignedIn.signIn()
        // Status 11 plus the flag below rebuild what the ban notice leaves saved; the launch must
        // clear both login and user.
        user.status = 11                       // full ban, as the ban notice left it
        utils.saveInfo(user)
        utils.saveReceiveAllBanWhenLogin(true)
        assertEquals(QuickLoginActivity::class.java, Launcher.launch().javaClass)
        assertFalse(utils.isLogin)
        assertEquals(null, utils.userInfo)
    }
}
