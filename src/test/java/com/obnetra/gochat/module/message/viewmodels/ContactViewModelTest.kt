package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.module.message.ChatUsers
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D12: follows, fans and friends through the contact screens' ViewModel, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactViewModelTest {

    private fun ContactViewModel.awaitState(): ContactViewState {
        SignedIn.until { viewState.value != null }
        return viewState.value!!.also { viewState.value = null }
    }

    @Test
    fun aFollowShowsInMyFollowsAndTheirFansAndAFollowBackMakesFriends() {
        val (peer, me) = ChatUsers.peerAndMe()
        val contacts = ContactViewModel()
        contacts.addFollow(peer.id)
        assertEquals(ContactViewState.FollowAddSuss(peer.id), contacts.awaitState())
        contacts.getFollows(0)
        val follows = contacts.awaitState() as ContactViewState.GetList
        assertEquals(listOf(peer.id), follows.data.map { it.user.id })

        ChatUsers.switchTo(peer)
        val theirs = ContactViewModel()
        theirs.getFans(0)
        val fans = theirs.awaitState() as ContactViewState.GetList
        assertEquals(listOf(me.id), fans.data.map { it.user.id })
        theirs.getFriendList()
        assertTrue((theirs.awaitState() as ContactViewState.GetContacts).data.none { it.user?.id == me.id })

        theirs.addFollow(me.id)
        theirs.awaitState()
        theirs.getFriendList()
        assertTrue((theirs.awaitState() as ContactViewState.GetContacts).data.any { it.user?.id == me.id })
    }

    @Test
    fun followingAnUnknownUserFails() {
        ChatUsers.signInFresh()
        val contacts = ContactViewModel()
        contacts.addFollow(987_654_321L)
        assertTrue(contacts.awaitState() is ContactViewState.GetFail)
    }
}
