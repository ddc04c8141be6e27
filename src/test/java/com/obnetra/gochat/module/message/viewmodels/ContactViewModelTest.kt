/*
 * Drives the contact screens with a real sign-in. One test hosts FriendsFragment, moves through
 * its Fans, Follows and Friends tabs by tapping their titles, and counts each list's rows after
 * the peer's call and a follow-back from the fan's row. The other test calls ContactViewModel
 * directly and reads its state. Each list is looked up only after its tab has been tapped, because
 * list() waits for that tab's fragment to have a view.
 */
package com.obnetra.gochat.module.message.viewmodels

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.contact.FriendsFragment
import com.obnetra.gochat.module.message.ui.contact.child.FansFragment
import com.obnetra.gochat.module.message.ui.contact.child.FollowsFragment
import com.obnetra.gochat.module.message.ui.contact.child.IntimateFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.obnetra.gochat.lib.common.R as CommonR

/** D12: follows, fans and friends (mutual follows, its Friends tab) through the contact screens (the message tab's friends page, whose tab bar lights the
 *  tab shown), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactViewModelTest {

    /**
     * Waits for a state, returns it, and sets viewState back to null, so a later call waits for a
     * new state instead of seeing the same one twice.
     */
    private fun ContactViewModel.awaitState(): ContactViewState {
        SignedIn.until { viewState.value != null }
        return viewState.value!!.also { viewState.value = null }
    }

    /** Whether the tab bar's indicator lights the tab [title]: its fill shows in the tab, beside the tab's word. */
    private fun lit(page: Activity, title: String): Boolean {
        val bar = page.findViewById<View>(R.id.magic_indicator)
        val tab = Rows.find(bar, title)!!
        // The bar must already be laid out, because a zero width or height makes createBitmap
        // throw; this is why each call comes after a settle.
        val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        val (tabAt, barAt) = IntArray(2).also(tab::getLocationInWindow) to IntArray(2).also(bar::getLocationInWindow)
        // Samples a point half-way into the tab's left padding, away from its word, at mid-height.
        // With the tab at window x 200, the bar at 20 and a left padding of 24, x is 192 in the
        // bar's bitmap. Any non-transparent pixel there counts as lit.
        return drawn.getPixel(tabAt[0] - barAt[0] + tab.paddingLeft / 2, tabAt[1] - barAt[1] + tab.height / 2) != Color.TRANSPARENT
    }

    @Test
    fun aFanIsListedFollowedBackFromItsRowAndThenShowsInMyFollowsAndFriends() {
        val me = ChatUsers.signInFresh()
        val fan = Peer.signIn()
        try {
            // The page is hosted only after this call is answered with code 200, so its first load
            // already follows it.
            assertEquals(200, fan.call(204, "userId" to me.id)["code"].asInt)
            val page = Rows.host(FriendsFragment())
            val friends = page.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
            fun list(type: Class<*>): RecyclerView {
                SignedIn.until { friends.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
                // Polls until a child fragment of that type has a view, then returns that
                // fragment's rv list.
                return friends.childFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById(R.id.rv)
            }
            Launcher.settle()
            val followers = page.getString(CommonR.string.common_user_followers)
            Rows.tap(page.window.decorView, followers)
            Launcher.settle()
            assertTrue(lit(page, followers) && !lit(page, page.getString(R.string.messgae_intimate)))   // the tab bar lights the tab shown
            val fans = list(FansFragment::class.java)
            SignedIn.until { fans.childCount == 1 }
            Screens.draw(page, "contacts_fans")
            Rows.press(fans.getChildAt(0).findViewById(R.id.tv_follow))
            // The row's follow button hides once the follow-back goes through.
            SignedIn.until { fans.getChildAt(0).findViewById<View>(R.id.tv_follow).visibility == View.GONE }

            val following = page.getString(CommonR.string.common_user_following)
            Rows.tap(page.window.decorView, following)
            Launcher.settle()
            assertTrue(lit(page, following) && !lit(page, followers))
            val follows = list(FollowsFragment::class.java)
            // The single row is the fan, now followed back.
            SignedIn.until { follows.childCount == 1 }
            Screens.draw(page, "contacts_follows")
            // Following each other, we are friends: the Friends tab lists the fan.
            Rows.tap(page.window.decorView, page.getString(R.string.messgae_intimate))
            val intimates = list(IntimateFragment::class.java)
            SignedIn.until { intimates.childCount == 1 }
        } finally {
            // The fan's session is closed even when a step fails.
            fan.close()
        }
    }

    @Test
    fun followingAnUnknownUserFails() {
        ChatUsers.signInFresh()
        val contacts = ContactViewModel()
        // No test signs in with this id, so the view model is expected to end in GetFail rather
        // than a follow state.
        contacts.addFollow(987_654_321L)
        assertTrue(contacts.awaitState() is ContactViewState.GetFail)
    }
}
