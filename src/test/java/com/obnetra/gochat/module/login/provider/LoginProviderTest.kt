/*
 * Signs a user in, opens home, and has the server push op 9999 to that user. The saved user info
 * must then be marked as logged in elsewhere, and a dialog titled with the other-device message
 * must appear. The notice is picked from all shown DialogFragments by its title text. Pressing its
 * confirm button must clear the login and start QuickLoginActivity.
 */
package com.obnetra.gochat.module.login.provider

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.ui.QuickLoginActivity
import com.valtador.hlah.Rows
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** B9: the server's op-9999 push (signed in elsewhere) shows the kicked-off notice; closing it signs out to login. */
@RunWith(RobolectricTestRunner::class)
class LoginProviderTest {
    @Test
    fun kickedOffPushShowsNoticeThenSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        val user = SignedIn.signIn()
        val home = Launcher.launch(Intent(app, MainActivity::class.java)) as FragmentActivity
        // push returns a Boolean, and the test needs it true before going on.
        assertTrue(StandIn.server.push(user.id, 9999, "{}"))
        // Lets the main thread handle the pushed message before the login state is read.
        Launcher.settle()
        assertTrue(UserInfoUtils.getInstance().isOtherLoginStatus)
        val expected = app.getString(com.obnetra.gochat.module.login.R.string.login_other_device_login)
        // the notice, beside any dialog of the post-login guide chain (such as the daily sign-in)
        val notice = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single {
            // A dialog with no view or no tv_title gives null and does not match; single fails if
            // no dialog matches or more than one does.
            it.view?.findViewById<TextView>(com.obnetra.gochat.lib.common.R.id.tv_title)?.text?.toString() == expected
        }
        Rows.press(notice.requireView().findViewById<View>(com.obnetra.gochat.lib.common.R.id.tv_confirm))
        Launcher.settle()
        assertFalse(UserInfoUtils.getInstance().isLogin)
        // The next started intent must target the quick-login screen.
        assertEquals(QuickLoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }
}
