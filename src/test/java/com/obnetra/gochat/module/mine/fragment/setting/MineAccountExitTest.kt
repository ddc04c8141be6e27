/*
 * Runs two account exits through the settings screens as a signed-in user. The first logs out and
 * checks that the session is wiped and the login screen is started. The second requests account
 * deletion, then withdraws it, and reads the queried profile's revoked field after each step.
 * Because the request logs the account out, that test signs in again before it queries the
 * profile.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.mine.ui.MineSettingAccountCancelActivity
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.provider.accountCancelRequest
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * Jobs F25 (log out from the settings hub, F19: confirm, the logout op is answered, the session is wiped, login
 * opens) and F24 (ask to delete the account, then withdraw the request).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineAccountExitTest {
    @Test
    fun logoutWipesTheSessionAndOpensLogin() {
        SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val a = Launcher.launch(Intent(app, MineSettingActivity::class.java)) as FragmentActivity
        Rows.tap(a.window.decorView, "Logout")
        // Gives the confirm dialog time to show before it is looked up.
        Launcher.settle(500)
        Rows.tap(Rows.dialog(a)!!, "Confirm")
        SignedIn.until { !UserInfoUtils.getInstance().isLogin() }

        assertNull(UserInfoUtils.getInstance().userInfo)
        // Together with the null user info, this shows the session itself is gone, not only
        // flagged as logged out.
        assertEquals(0L, UserInfoUtils.getInstance().authKey)
        Launcher.settle(500)
        // Drains every activity started so far; if the login screen is missing, their class names
        // go into the failure message.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), "com.obnetra.gochat.module.login.ui.QuickLoginActivity" in started)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun deletionRequestMarksTheAccountAndRevokingClearsIt() {
        val me = SignedIn.signIn()
        val page = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineSettingAccountCancelActivity::class.java))
        Screens.draw(page, "account_cancel")
        assertTrue(Launcher.texts(page).toString(), Launcher.texts(page).any { it.startsWith("I understand") })   // the words beside the tick
        Rows.press(page.findViewById(R.id.v_check_privacy))
        Rows.tap(page.window.decorView, "Confirm")
        SignedIn.until { !UserInfoUtils.getInstance().isLogin }   // asked for, the account is logged out
        // the dialog that says so has its title once and its own tip under it
        val title = page.getString(R.string.mine_setting_account_cancel_apply)
        SignedIn.until { Rows.dialog(page)?.let { Rows.find(it, title) } != null }
        val told = Rows.texts(Rows.dialog(page)!!)
        // Counting the title makes a title shown twice fail the test.
        assertEquals(told.toString(), 1, told.count { it == title })
        assertTrue(told.toString(), page.getString(R.string.mine_setting_account_cancel_apply_tips) in told)
        Screens.draw(Rows.dialog(page)!!, "account_cancel_told")
        // Signs back in with the same email, because the request ended the session, so that the
        // account's profile can be queried again.
        SignedIn.signIn(email = me.email!!)
        // revoked reads 2 while the deletion request stands, and 1 once accountCancelRequest
        // withdraws it below.
        assertEquals(2, awaitOnMain { MineSocketApi.queryProfile(me.id) }.data!!.user.revoked)

        assertTrue(awaitOnMain { accountCancelRequest() }.ok)
        assertEquals(1, awaitOnMain { MineSocketApi.queryProfile(me.id) }.data!!.user.revoked)
    }
}
