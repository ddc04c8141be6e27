/*
 * Robolectric tests that drive the home shell and the settings screen against StandIn.server. Each
 * test sets who is signed in with SignedIn, seeds server state such as pushed chat messages, a
 * liked moment or a ban, and then builds or launches an activity. It presses views and asserts on
 * the shown fragment, on dialogs or on the next started activity. shownTab and dialog both read
 * the activity's supportFragmentManager, and choose uses them to work a dialog menu. Login state
 * in UserInfoUtils carries across calls, so each test signs in first.
 */
package com.valtador.hlah.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.ui.MessageFragment
import com.obnetra.gochat.module.message.ui.message.ConversationFragment
import com.obnetra.gochat.module.moments.ui.MomentNotifyActivity
import com.obnetra.gochat.module.moments.viewmodels.MomentPostViewModel
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState
import com.obnetra.gochat.module.login.ui.QuickLoginActivity
import com.obnetra.gochat.module.dating.ui.DatingHomeFragment
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.moments.ui.MomentsTabFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings

/** A2: the home shell picks its tab from the intent extras and shows the moments badge; D1: the Message tab; A6: the
 *  full-ban gate; section 1.5: logging out returns to login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * single() throws unless exactly one fragment is visible and not a dialog, so an open dialog
     * never counts as the tab.
     */
    private fun shownTab(a: FragmentActivity) = a.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment }
    /**
     * Takes the most recently added DialogFragment's view; this is null when no dialog exists or
     * its view is not created yet.
     */
    private fun dialog(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view

    /** Taps [text] in the dialog shown and then the confirm of the dialog it opens. */
    private fun choose(a: FragmentActivity, text: String, confirm: Boolean) {
        // The == true turns a missing dialog (null) into false, so the wait goes on until the
        // dialog is up and lists text.
        SignedIn.until { dialog(a)?.let { text in Rows.texts(it) } == true }
        Rows.tap(dialog(a)!!, text)
        // Gives the dialog opened by the tap time to appear, because the confirm lookup below
        // reads whichever dialog is last.
        Launcher.settle(300)
        // With confirm false the first tap must act alone, as the delete entry does below.
        if (confirm) Rows.press(dialog(a)!!.findViewById(com.obnetra.gochat.lib.common.R.id.tv_confirm))
    }

    @Test
    fun theMessageTabListsTheChatsDeletesOneAndMarksAllRead() {
        val (peer, me) = ChatUsers.peerAndMe()
        ShadowSettings.setCanDrawOverlays(true)   // notifications allowed: the list shows no banner asking for them
        val now = System.currentTimeMillis()
        // msgId is also used as sendTime, so now and now + 1 give the two messages distinct ids
        // and a later time for the second.
        fun receive(text: String, msgId: Long) = StandIn.server.push(me.id, 14, """{"content":"{\"text\":\"$text\"}",""" +
            """"conversationType":1,"from":${peer.id},"msgId":$msgId,"msgType":1,"target":${me.id},"sendTime":$msgId}""")
        // Pushed before the home screen is built, so the message already exists when the Message
        // tab first loads.
        receive("hi on the tab", now)
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        Rows.press(home.findViewById(com.valtador.hlah.R.id.ll_message))
        Launcher.settle()
        val page = shownTab(home)
        assertEquals(MessageFragment::class.java, page.javaClass)
        // The conversation list lives in a child fragment of MessageFragment; single() fails
        // unless exactly one such child exists.
        val list = page.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding.rvConversations
        // Checks only the rows currently laid out, joining each row's texts so a match inside any
        // of its views counts.
        fun gone(text: String) = SignedIn.until { (0 until list.childCount).none { text in Rows.texts(list.getChildAt(it)).joinToString() } }

        Rows.longPress(Rows.await(list, "hi on the tab"))
        choose(home, app.getString(com.obnetra.gochat.module.message.R.string.message_delete), confirm = false)
        gone("hi on the tab")

        receive("once more", now + 1)
        // Looks the row up again on each call, so a rebound row view is not read stale.
        fun unread() = Rows.await(list, "once more").findViewById<View>(com.obnetra.gochat.module.message.R.id.bv_unread)
        SignedIn.until { unread().visibility == View.VISIBLE }
        Rows.press(page.requireView().findViewById(com.obnetra.gochat.module.message.R.id.iv_more))
        choose(home, app.getString(com.obnetra.gochat.module.message.R.string.message_clear_all_unread), confirm = true)
        SignedIn.until { unread().visibility == View.GONE }
    }

    @Test
    fun aLikeOnMyMomentShowsTheBellsCountWhichOpensTheNotifications() {
        // me is kept so the test can sign back in by its email after another user likes the post.
        val me = SignedIn.signIn()
        val post = MomentPostViewModel().apply { postMoment("like me", emptyList()) }
        SignedIn.until { post.viewState.value is PostMomentState.Success }
        val moment = (post.viewState.value as PostMomentState.Success).result!!
        // Signs in a second user, whose praise of the moment becomes a like notification for me.
        SignedIn.signIn()
        awaitOnMain { AroHelper.Moment.getMomentProvider().praise(false, moment.id) }
        SignedIn.signIn(me.email!!)

        // key_type "dynamic" selects the moments tab, which holds the bell.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("key_type", "dynamic")).setup().get()
        Launcher.settle()
        val bell = shownTab(home).requireView().findViewById<TextView>(com.obnetra.gochat.lib.common.R.id.tv_more)
        // The bell shows the count of new notifications: one like gives "1".
        SignedIn.until { bell.text.toString() == "1" }
        Rows.press(bell)
        assertEquals(MomentNotifyActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }

    @Test
    fun tabComesFromKeyTypeAtStartAndOnNewIntent() {
        SignedIn.signIn()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("key_type", "dynamic").putExtra("key_position_second", 1))
            .setup()
        Launcher.settle()
        val moments = shownTab(home.get())
        assertEquals(MomentsTabFragment::class.java, moments.javaClass)
        assertEquals(1, moments.requireArguments().getInt("key_position_second"))   // the extras go along to the tab
        // Sent to the running activity, so the tab change must come from onNewIntent rather than
        // from a fresh start.
        home.newIntent(Intent(app, MainActivity::class.java).putExtra("key_type", "dating"))
        Launcher.settle()
        assertEquals(DatingHomeFragment::class.java, shownTab(home.get()).javaClass)
    }

    @Test
    fun logoutFromSettingsClearsTheUserAndOpensLogin() {
        SignedIn.signIn()
        val settings = Launcher.launch(Intent(app, MineSettingActivity::class.java)) as FragmentActivity
        Rows.press(settings.findViewById(com.obnetra.gochat.module.mine.R.id.mine_tiv_logout))
        Launcher.settle()
        // single() asserts that pressing logout opened exactly one dialog, the confirmation.
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        Rows.press(confirm.requireView().findViewById(com.obnetra.gochat.lib.common.R.id.tv_confirm))
        Launcher.settle()
        assertFalse(UserInfoUtils.getInstance().isLogin)
        // Logout must clear both the login flag and the stored user, not just one of them.
        assertEquals(null, UserInfoUtils.getInstance().userInfo)
        assertEquals(QuickLoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }

    @Test
    fun fullyBannedAccountIsStoppedAtHomeAndSignedOut() {
        // A fixed email lets the same account sign in again after it is banned.
        val user = SignedIn.signIn("banned@test.example")
        StandIn.server.ban(user.id, "spam")
        SignedIn.signIn("banned@test.example")            // the next login carries status 11
        val home = Launcher.launch(Intent(app, MainActivity::class.java)) as FragmentActivity
        val banTitle = app.getString(com.obnetra.gochat.lib.report.R.string.appeal_your_account_has_ban)
        // Chooses by title because other dialogs may be open at the same time as the ban notice.
        val notice = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .single { it.view?.findViewById<TextView>(com.obnetra.gochat.lib.common.R.id.tv_title)?.text?.toString() == banTitle }
        // The notice's text ends with the reason given to ban, here "spam".
        assertTrue(notice.requireView().findViewById<TextView>(com.obnetra.gochat.lib.common.R.id.tv_content).text.endsWith("spam"))
        Rows.press(notice.requireView().findViewById(com.obnetra.gochat.lib.common.R.id.tv_confirm))
        Launcher.settle()
        assertFalse(UserInfoUtils.getInstance().isLogin)
        assertEquals(QuickLoginActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }
}
