package com.obnetra.gochat.module.message.viewmodels

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.contact.FriendsFragment
import com.obnetra.gochat.module.message.ui.contact.child.FansFragment
import com.obnetra.gochat.module.message.ui.contact.child.FollowsFragment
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

/** D12: follows, fans and friends through the contact screens (the message tab's friends page), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactViewModelTest {

    private fun ContactViewModel.awaitState(): ContactViewState {
        SignedIn.until { viewState.value != null }
        return viewState.value!!.also { viewState.value = null }
    }

    @Test
    fun aFanIsListedFollowedBackFromItsRowAndThenShowsInMyFollowsAndFriends() {
        val me = ChatUsers.signInFresh()
        val fan = Peer.signIn()
        try {
            assertEquals(200, fan.call(204, "userId" to me.id)["code"].asInt)
            val page = Rows.host(FriendsFragment())
            val friends = page.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
            fun list(type: Class<*>): RecyclerView {
                SignedIn.until { friends.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
                return friends.childFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById(R.id.rv)
            }
            Rows.tap(page.window.decorView, page.getString(CommonR.string.common_user_followers))
            val fans = list(FansFragment::class.java)
            SignedIn.until { fans.childCount == 1 }
            Screens.draw(page, "contacts_fans")
            fans.getChildAt(0).findViewById<View>(R.id.tv_follow).performClick()
            SignedIn.until { fans.getChildAt(0).findViewById<View>(R.id.tv_follow).visibility == View.GONE }

            Rows.tap(page.window.decorView, page.getString(CommonR.string.common_user_following))
            val follows = list(FollowsFragment::class.java)
            SignedIn.until { follows.childCount == 1 }
            Screens.draw(page, "contacts_follows")
            val contacts = ContactViewModel().apply { getFriendList() }
            assertTrue((contacts.awaitState() as ContactViewState.GetContacts).data.any { it.user?.id == fan.userId })
        } finally {
            fan.close()
        }
    }

    @Test
    fun followingAnUnknownUserFails() {
        ChatUsers.signInFresh()
        val contacts = ContactViewModel()
        contacts.addFollow(987_654_321L)
        assertTrue(contacts.awaitState() is ContactViewState.GetFail)
    }
}
