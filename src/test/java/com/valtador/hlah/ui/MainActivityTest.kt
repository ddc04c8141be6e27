package com.valtador.hlah.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.ui.QuickLoginActivity
import com.obnetra.gochat.module.dating.ui.DatingHomeFragment
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.moments.ui.MomentsTabFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A2: the home shell picks its tab from the intent extras; A6: the full-ban gate; section 1.5: logging out returns to login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun shownTab(a: FragmentActivity) = a.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment }

    @Test
    fun tabComesFromKeyTypeAtStartAndOnNewIntent() {
        SignedIn.signIn()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("key_type", "dynamic").putExtra("key_position_second", 1))
            .setup()
        Launcher.settle()
        val moments = shownTab(home.get())
        assertEquals(MomentsTabFragment::class.java, moments.javaClass)
        assertEquals(1, moments.requireArguments().getInt("key_position_second"))   // the extras go along to the tab
        home.newIntent(Intent(app, MainActivity::class.java).putExtra("key_type", "dating"))
        Launcher.settle()
        assertEquals(DatingHomeFragment::class.java, shownTab(home.get()).javaClass)
    }

    @Test
    fun logoutFromSettingsClearsTheUserAndOpensLogin() {
        SignedIn.signIn()
        val settings = Launcher.launch(Intent(app, MineSettingActivity::class.java)) as FragmentActivity
        settings.findViewById<View>(com.obnetra.gochat.module.mine.R.id.mine_tiv_logout).performClick()
        Launcher.settle()
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        confirm.requireView().findViewById<View>(com.obnetra.gochat.lib.common.R.id.tv_confirm).performClick()
        Launcher.settle()
        assertFalse(UserInfoUtils.getInstance().isLogin)
        assertEquals(null, UserInfoUtils.getInstance().userInfo)
        assertEquals(QuickLoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }

    @Test
    fun fullyBannedAccountIsStoppedAtHomeAndSignedOut() {
        val user = SignedIn.signIn("banned@test.example")
        StandIn.server.ban(user.id, "spam")
        SignedIn.signIn("banned@test.example")            // the next login carries status 11
        val home = Launcher.launch(Intent(app, MainActivity::class.java)) as FragmentActivity
        val banTitle = app.getString(com.obnetra.gochat.lib.report.R.string.appeal_your_account_has_ban)
        val notice = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .single { it.view?.findViewById<TextView>(com.obnetra.gochat.lib.common.R.id.tv_title)?.text?.toString() == banTitle }
        assertTrue(notice.requireView().findViewById<TextView>(com.obnetra.gochat.lib.common.R.id.tv_content).text.endsWith("spam"))
        notice.requireView().findViewById<View>(com.obnetra.gochat.lib.common.R.id.tv_confirm).performClick()
        Launcher.settle()
        assertFalse(UserInfoUtils.getInstance().isLogin)
        assertEquals(QuickLoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }
}
