package com.obnetra.gochat.module.message.viewmodels

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageFragment
import com.obnetra.gochat.module.message.ui.search.SearchActivity
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** D15: the message tab's search over the local DB finds chats by message text and friends by id. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    private fun follow(userId: Long) = ContactViewModel().run {
        addFollow(userId)
        SignedIn.until { viewState.value is ContactViewState.FollowAddSuss }
    }

    @Test
    fun theMessageTabsSearchOpensAndSaysWhenNothingMatches() {
        SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        home.findViewById<View>(com.valtador.hlah.R.id.ll_message).performClick()
        Launcher.settle()
        home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single().requireView()
            .findViewById<View>(com.obnetra.gochat.module.dating.R.id.iv_search).performClick()
        val search = Launcher.launch(SignedIn.nextStarted())
        assertTrue(search is SearchActivity)
        search.findViewById<EditText>(com.obnetra.gochat.lib.common.R.id.et_search).setText("no such words")
        SignedIn.until { app.getString(R.string.message_search_not_result) in Launcher.texts(search) }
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
