/*
 * Checks that the message panel opened inside my own voice room lists a chat that another account
 * started, together with that chat's last message. A fresh account signs in, a peer sends it a
 * text, and the account creates and joins a voice room whose screen is then built. The test
 * presses the room's entry and polls until the panel's list shows the peer's chat laid out on
 * screen. Each poll finds the list again by walking down two fragment levels and then the views.
 */
package com.obnetra.gochat.module.message.ui.contact.dialog

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.RoomPeers
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.GoVoiceChatConfig
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewState
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.ui.adapter.conversation.ConversationSmallAdapter
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** D19: inside my voice room, the bottom bar's message entry opens the mini message panel
 *  (IMessageProvider.getMessageDialogFragment), which lists my chats with their last messages. */
@RunWith(RobolectricTestRunner::class)
class MessageRoomDialogTest {
    /**
     * Exposed through its getter so that JUnit runs it as a rule around the test. The test takes
     * its second account from it.
     */
    @get:Rule val peers = RoomPeers()

    @Test
    fun theRoomsMessagePanelListsAChatWithItsLastMessage() {
        // Signs in first, so that the peer's message below can be addressed to this account's id.
        val me = ChatUsers.signInFresh()
        val peer = peers.peer()
        peer.call(13, "msg" to JsonObject().apply {
            // The id comes from System.nanoTime(), so each run sends a message under a new id.
            addProperty("msgType", 1); addProperty("msgId", System.nanoTime()); addProperty("to", me.id)
            addProperty("conversationType", 1); addProperty("content", """{"text":"see you in the room"}""")
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // await() blocks until the view state emits. The cast on the next line fails the test with
        // a ClassCastException if that state is anything but CreateRoomSuccess.
        val created = DatingRoomCreateViewModel().apply { createRoom(1, "panel room") }.viewState.await()
        val roomId = (created as DatingRoomCreateViewState.CreateRoomSuccess).data.id
        assertFalse(awaitOnMain { VoiceChatHelper.instance.joinVoiceRoom(GoVoiceChatConfig(roomId, 1)) })
        // setup() takes the activity through create, start and resume, and settle() then lets the
        // queued work run.
        val room = Robolectric.buildActivity(VoiceChatActivity::class.java).setup().get()
        Launcher.settle()

        Rows.press(room.findViewById(R.id.tv_wheat_apply))
        // The panel's chat list (the list view swaps with an empty view while it has no rows).
        fun list(): RecyclerView? {
            // Each step of the chain can yield null, and list() then returns null, so the poll
            // below just tries again.
            val panel = (room as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is MessageRoomDialog }
            val chats = panel?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull { it is ConversionSmallFragment }
            // Walks depth-first, each group before its children. A plain view yields only itself,
            // and a null view yields nothing.
            fun walk(v: View?): Sequence<View> = if (v is ViewGroup) sequenceOf<View>(v) + (0 until v.childCount).asSequence().flatMap { walk(v.getChildAt(it)) } else listOfNotNull(v).asSequence()
            return walk(chats?.view).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ConversationSmallAdapter }
        }
        SignedIn.until {
            (list()?.adapter as? ConversationSmallAdapter)?.datas?.any {
                // The == true turns a null anywhere in the chain into a miss. A chat counts only
                // when its id is the peer's userId and its last message contains the sent text.
                it?.conversation?.conversationId == peer.userId && it.conversation?.lastMessage?.content?.contains("see you in the room") == true
            } == true && list()!!.childCount > 0   // listed, and the rows are laid out on screen
        }
    }
}
