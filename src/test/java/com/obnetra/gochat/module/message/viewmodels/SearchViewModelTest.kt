/*
 * Tests the message tab's search from end to end, using real screens and data. The first test
 * makes two users follow each other, sends two messages through the chat screen, then opens search
 * from MainActivity's message tab and types into it. The second test signs up four friends whose
 * names share a word and narrows the friends' see-more page. Search reads the local database, so
 * each test waits for its data to reach that store before typing.
 */
package com.obnetra.gochat.module.message.viewmodels

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageFragment
import com.obnetra.gochat.module.message.ui.search.SearchActivity
import com.obnetra.gochat.module.message.ui.search.SearchConversationDetailActivity
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewModel
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewState
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** D15: the message tab's search screen, over the local DB, finds chats by a message typed in the chat and friends by name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchViewModelTest {

    /**
     * Follows [userId] as the signed-in user through a fresh ContactViewModel and blocks until the
     * follow is reported as done.
     */
    private fun follow(userId: Long) = ContactViewModel().run {
        addFollow(userId)
        SignedIn.until { viewState.value is ContactViewState.FollowAddSuss }
    }

    /** Types [text] into the search bar, as a user does once the bar shows. */
    private fun type(search: Activity, text: String) {
        val field = search.findViewById<EditText>(com.obnetra.gochat.lib.common.R.id.et_search)
        // The field is pressed before its text is set, as a user would do; each call replaces the
        // previous query.
        Rows.press(field)
        field.setText(text)
    }

    @Test
    fun theMessageTabsSearchFindsTheChatByMessageTextAndTheFriendByIdAndSaysWhenNothingMatches() {
        // One follow from each side, with a switch of user in between, makes the two friends, so
        // search can find the peer by name.
        val (peer, me) = ChatUsers.peerAndMe()
        follow(peer.id)
        ChatUsers.switchTo(peer)
        follow(me.id)
        ChatUsers.switchTo(me)
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(MessageActivity::class.java,
            Intent(app, MessageActivity::class.java).setExtraId(peer.id).setExtraType(MOConversationType.SingleChat)).setup()
        try {
            for (text in listOf("meet at the lighthouse", "the lighthouse at six")) {
                chat.get().findViewById<EditText>(R.id.et_input).setText(text)
                Rows.press(chat.get().findViewById(R.id.iv_send))
                // Each message must be sent before the next is typed; checking the last message's
                // content tells the two sends apart.
                SignedIn.until {
                    awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer.id, MOConversationType.SingleChat) }
                        ?.let { it.sendStatus == MOSendStatus.SUCCESS && it.content.contains(text) } == true
                }
            }
        } finally {
            chat.pause().stop().destroy()
        }

        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        Rows.press(home.findViewById(com.valtador.hlah.R.id.ll_message))
        Launcher.settle()
        // The message tab's fragment exists only after the tab press and the settle; single()
        // fails unless there is exactly one.
        Rows.press(home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single().requireView()
            .findViewById(com.obnetra.gochat.module.dating.R.id.iv_search))
        // The intent started by the search icon is only recorded, so the test launches it by hand.
        val search = Launcher.launch(SignedIn.nextStarted())
        assertTrue(search is SearchActivity)
        val results = search.findViewById<RecyclerView>(R.id.rv_search)
        // Typing all but the last letter of the nickname still finds the friend, so partial names
        // match; a five-letter nickname is searched by its first four letters.
        type(search, peer.nickname.dropLast(1))
        Rows.await(results, peer.nickname)
        type(search, "lighthouse")
        // two messages match, so the chat's row counts them and opens the chat's records
        Rows.press(Rows.await(results, app.getString(R.string.im_releated_records, "2")))
        val records = Launcher.launch(SignedIn.nextStarted())
        assertTrue(records is SearchConversationDetailActivity)
        Rows.await(records.findViewById(R.id.mRvConversationDetail), "the lighthouse at six")
        Screens.draw(records, "search_records")
        // Closing the records screen leaves the search screen ready for the next query.
        records.finish()
        type(search, "no such words")
        // A query with no match shows the screen's no-result text instead of rows.
        SignedIn.until { app.getString(R.string.message_search_not_result) in Launcher.texts(search) }
    }

    /** On the friends' "see more" page, typing one friend's full name leaves only that friend in the list. */
    @Test
    fun aNameTypedOnTheSeeMorePageNarrowsThatPagesList() {
        val me = ChatUsers.signInFresh()
        // All four names share "Wren", so one query matches every friend and the first page shows
        // a see-more row.
        val names = listOf("Wren Ash", "Wren Bay", "Wren Cole", "Wren Dale")
        val friends = names.map { name ->
            ChatUsers.signInFresh().also {
                EditMineDataViewModel().run { editProfile(3, name); SignedIn.until { viewState.value is EditMineDataViewState.EditProfileSuccess } }
                follow(me.id)
            }
        }
        ChatUsers.switchTo(me)
        friends.forEach { follow(it.id) }
        ContactViewModel().getFriendList()
        // Search reads the local store, so the friend list is fetched and the test waits until all
        // four names are in it.
        SignedIn.until { awaitOnMain { MessageClient.instance.contactManager().getAllFriendsByLocal() }.count { it.user.nickname in names } == 4 }
        val search = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java))
        type(search, "Wren")
        val list = search.findViewById<RecyclerView>(R.id.rv_search)
        val more = Rows.await(list, search.getString(R.string.message_search_more_look_contact))
        // The row must be laid out, because its bounds give the touch point.
        check(more.isShown && more.width > 0 && more.height > 0)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))   // the first page opens "more" on a touch
            // A down event and then an up event at the row's centre, with a down time of 0, give
            // the list a tap.
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, more.left + more.width / 2f, more.top + more.height / 2f, 0))
        Launcher.settle()
        type(search, "Wren Bay")
        // Passes once Wren Bay is shown and none of the other three names is.
        SignedIn.until { Rows.texts(search.findViewById(R.id.rv_search)).let { shown -> shown.any { "Wren Bay" in it } && names.none { n -> n != "Wren Bay" && shown.any { n in it } } } }
    }
}
