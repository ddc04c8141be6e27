/*
 * Checks the dating tab's my-room entry guide across three real launches of MainActivity. Each
 * datingTab call starts a fresh activity on the dating tab, waits for it to settle and returns the
 * DatingHomeFragment's root view. Between launches the test changes the signed-in account's
 * register time in the saved user info. The guide must stay hidden for a new account, show for an
 * older one, hide when its mask is pressed, and stay hidden on the next launch.
 */
package com.obnetra.gochat.module.dating.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.dating.R
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** C26: the dating tab shows the my-room entry guide once, and only to accounts registered before its cutoff. */
@RunWith(RobolectricTestRunner::class)
class MyRoomEntryGuideTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Holds every controller that datingTab starts, so close can pause, stop and destroy each of
     * them after the test.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @After fun close() = opened.forEach { it.pause().stop().destroy() }

    private fun datingTab(): View {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("key_type", "dating"))
            .setup().also { opened += it }.get() as FragmentActivity
        // Settling first lets the fragment create its view, so requireView below does not throw.
        Launcher.settle()
        // single fails the test if the activity holds no DatingHomeFragment or more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<DatingHomeFragment>().single().requireView()
    }

    @Test
    fun guideShowsOnceForAccountsBeforeTheCutoff() {
        SignedIn.signIn()
        assertEquals(View.GONE, datingTab().findViewById<View>(R.id.view_guide).visibility)   // a new account

        val info = UserInfoUtils.getInstance().userInfo!!
        // Replaces the stored user with a copy that differs only in registerTime, so the next
        // launch reads an account from before the cutoff.
        UserInfoUtils.getInstance().saveInfo(info.copy(registerTime = 1_700_000_000_000L))   // registered in 2023
        // A new launch is needed to read the changed register time; the first tab is not reused.
        val tab = datingTab()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.view_guide).visibility)
        assertNotNull(Rows.find(tab, tab.context.getString(R.string.dating_my_room_guide_tips)))   // the guide's words show over the mask
        Rows.press(tab.findViewById(R.id.view_mask))
        assertEquals(View.GONE, tab.findViewById<View>(R.id.view_guide).visibility)
        // Third launch with the same older account: the press marked the guide as seen, so it
        // stays GONE.
        assertEquals(View.GONE, datingTab().findViewById<View>(R.id.view_guide).visibility)   // not again
    }
}
