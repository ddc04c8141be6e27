package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D15: the message tab's search over the local DB finds chats by message text and friends by id. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    private fun follow(userId: Long) = ContactViewModel().run {
        addFollow(userId)
        SignedIn.until { viewState.value is ContactViewState.FollowAddSuss }
    }

    @Test
    fun findsTheChatByMessageTextAndTheFriendById() {
        val (peer, me) = ChatUsers.peerAndMe()
        ChatViewModel().apply { attachInfo(peer.id, MOConversationType.SingleChat); sendText("meet at the lighthouse", 0) }
        SignedIn.until {
            awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer.id, MOConversationType.SingleChat) }
                ?.sendStatus == MOSendStatus.SUCCESS
        }
        follow(peer.id)
        ChatUsers.switchTo(peer)
        follow(me.id)
        ChatUsers.switchTo(me)
        // the friends list (mutual follows) is what the local contact store keeps as friends
        ContactViewModel().run {
            getFriendList()
            SignedIn.until { (viewState.value as? ContactViewState.GetContacts)?.data?.any { it.user?.id == peer.id } == true }
        }
        SignedIn.until { awaitOnMain { MessageClient.instance.contactManager().getAllFriendsByLocal() }.any { it.user.id == peer.id } }

        val search = SearchViewModel()
        search.initData()
        search.search(peer.id.toString())
        SignedIn.until { search.contactsLiveData.value?.any { it.user.id == peer.id } == true }
        search.search("lighthouse")
        SignedIn.until { search.conversationsLiveData.value?.any { it.conversationId == peer.id } == true }
        search.search("no such words")
        SignedIn.until { search.viewState.value == SearchViewState.showEmpty }
    }
}
