package com.obnetra.gochat.module.message.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.ui.MessageFragment
import com.obnetra.gochat.module.message.ui.message.ConversationFragment
import com.obnetra.gochat.module.message.ui.chat.media.PressVoiceRecordFragment
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.module.family.http.FamilySocketApi
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

/** D1/D2/D20: private texts typed on the chat screen, listed on the Message tab (unread until the row opens the chat,
 *  deleted by a long press), a message's long-press menu (reply, recall, delete), a typed emoji shown as its image;
 *  D4: a voice message held and released on the chat screen (or slid up and dropped); D18: a family's group chat;
 *  D9: the input bar's more panel, a group chat's H5 games in it, the ice-break lines. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    private val single = MOConversationType.SingleChat
    private fun last(peer: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer, single) }

    /** Types [text] into the chat's input, taps send and waits for its row and for the stand-in's answer. */
    private fun say(screen: Activity, peer: Long, text: String): View {
        screen.findViewById<EditText>(R.id.et_input).setText(text)
        Rows.press(screen.findViewById(R.id.iv_send))
        val row = Rows.await(screen.findViewById(R.id.crv_list), text)
        SignedIn.until { last(peer)?.let { it.sendStatus == MOSendStatus.SUCCESS && it.content.contains(text) } == true }
        return row
    }

    /** Long-presses the bubble of the row that shows [text] and taps [item] in the menu it opens. */
    private fun menu(screen: Activity, text: String, item: String) {
        val shown = Rows.find(Rows.await(screen.findViewById(R.id.crv_list), text), text)!!
        Rows.longPress(shown)
        Launcher.settle(300)
        Rows.tap((shadowOf(screen.windowManager) as ShadowWindowManagerImpl).views.last(), item)   // the menu's window
        Launcher.settle(300)
    }

    /** The main screen's Message tab as a user opens it, and its conversation list. */
    private fun messageTab(): Pair<ActivityController<MainActivity>, RecyclerView> {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        Rows.press(home.get().findViewById(com.valtador.hlah.R.id.ll_message))
        Launcher.settle()
        val tab = home.get().supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        // The list itself: while it is empty, its empty view stands in its place under its id.
        return home to tab.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding.rvConversations
    }

    private fun openChat(peer: Long, type: MOConversationType = single) = Robolectric.buildActivity(MessageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java).setExtraId(peer).setExtraType(type)).setup()

    @Test
    fun aVoiceMessageHeldOnTheChatIsSentWhenTheFingerLifts() {
        val (peer, _) = ChatUsers.peerAndMe()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*appWriteReadPermission, Manifest.permission.RECORD_AUDIO)
        val chat = openChat(peer.id)
        try {
            Launcher.settle()
            val screen = chat.get()
            fun touch(action: Int) = screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
            Rows.press(screen.findViewById(R.id.iv_voice))
            /** Holds the voice button until a new recorder records a clip over one second long; returns its dialog's view. */
            fun hold(): View {
                val before = screen.supportFragmentManager.findFragmentByTag(PressVoiceRecordFragment::class.java.name)
                touch(MotionEvent.ACTION_DOWN)
                screen.findViewById<View>(R.id.tv_voice).performLongClick()
                var recorder: PressVoiceRecordFragment? = null
                SignedIn.until {
                    recorder = screen.supportFragmentManager.findFragmentByTag(PressVoiceRecordFragment::class.java.name) as? PressVoiceRecordFragment
                    recorder !== before && recorder?.mRecorder?.isRecordding == true
                }
                // Robolectric's MediaRecorder writes nothing: the clip's bytes stand in for the microphone's.
                File(recorder!!.mRecorder!!.filePath).writeBytes("#!AMR\n".toByteArray() + ByteArray(320))
                Launcher.settle(1500)   // over the one second a clip needs
                return recorder!!.requireView()
            }
            // While it records, the dialog tells how to cancel: slide up.
            val dialog = hold()
            Rows.find(dialog, screen.getString(R.string.message_finger_slide_cancel_send))!!.let { assertTrue(it.isShown && it.height > 0) }
            touch(MotionEvent.ACTION_UP)
            SignedIn.until { last(peer.id)?.let { it.msgType == MOMessageType.VOICE && it.sendStatus == MOSendStatus.SUCCESS } == true }
            // A clip slid up over that hint, which then tells to let go, is dropped when the finger lifts.
            val sent = last(peer.id)!!.msgId
            val cancelled = hold()
            touch(MotionEvent.ACTION_MOVE)
            assertTrue(Rows.find(cancelled, screen.getString(R.string.message_finger_loose_cancel_send))!!.isShown)
            touch(MotionEvent.ACTION_UP)
            Launcher.settle()
            assertEquals(sent, last(peer.id)!!.msgId)
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun theInputBarsFunctionEntryOpensTheMorePanelWhoseGuardEntryShowsTheGuardian() {
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = openChat(peer.id)
        try {
            Launcher.settle()
            val screen = chat.get()
            Rows.press(screen.findViewById(R.id.ll_function))
            val more = screen.getString(R.string.message_chat_input_more_zs)
            SignedIn.until { screen.findViewById<RecyclerView>(R.id.rv_more)?.let { Rows.texts(it).contains(more) } == true }
            // The guard entry names the peer as he or she; the peer has no guardian yet.
            val guard = listOf(com.obnetra.gochat.lib.common.R.string.common_he, R.string.common_she)
                .map { screen.getString(R.string.message_chat_input_more_guard, screen.getString(it)) }
                .first { Rows.find(screen.findViewById(R.id.rv_more), it) != null }
            Rows.tap(screen.findViewById(R.id.rv_more), guard)
            val noGuard = screen.getString(com.obnetra.gochat.module.mine.R.string.mine_no_guard)
            SignedIn.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { noGuard in Rows.texts(it.window!!.decorView) } == true }
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun anIceBreakLineAboveTheInputIsSentWhenTapped() {
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = openChat(peer.id)
        try {
            val screen = chat.get().window.decorView
            // A line is shown cut to 12 characters and sent whole.
            SignedIn.until { Rows.find(screen, "What are you...") != null }
            Rows.tap(screen, "What are you...")
            SignedIn.until { last(peer.id)?.let { it.sendStatus == MOSendStatus.SUCCESS && it.content.contains("What are you up to today?") } == true }
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun theGroupChatsMorePanelListsTheH5Games() {
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = openChat(peer.id, MOConversationType.GroupChat)
        try {
            Launcher.settle()
            Rows.press(chat.get().findViewById(R.id.ll_function))
            SignedIn.until { chat.get().findViewById<RecyclerView>(R.id.rv_more)?.let { Rows.texts(it).contains("Treasure Hunt") } == true }
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun aFamilysGroupChatIsTitledByTheFamilyAndCarriesItsMembersMessagesBothWays() {   // D18
        ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            val family = peer.call(3702, "name" to "Hawks")["data"].asJsonObject["id"].asLong
            assertEquals(200, awaitOnMain { FamilySocketApi.joinFamily(family) }.code)
            val chat = openChat(family, MOConversationType.GroupChat)
            try {
                val screen = chat.get()
                val list = screen.findViewById<RecyclerView>(R.id.crv_list)
                SignedIn.until { Rows.find(screen.findViewById(R.id.cusActionBar), "Hawks") != null }
                // A member's message reaches the open group chat.
                peer.call(50, "msg" to JsonObject().apply {
                    addProperty("msgType", 1); addProperty("msgId", System.nanoTime()); addProperty("sendTime", System.currentTimeMillis())
                    addProperty("to", family); addProperty("conversationType", 2); addProperty("content", """{"text":"hi hawks"}""")
                })
                Rows.await(list, "hi hawks")
                // Mine, typed or thrown from the more panel, reach the members.
                screen.findViewById<EditText>(R.id.et_input).setText("hello hawks")
                Rows.press(screen.findViewById(R.id.iv_send))
                fun reached(type: MOMessageType, text: String = "") = SignedIn.until {
                    peer.pushes.any { it["conversationType"].asInt == 2 && it["target"].asLong == family && it["msgType"].asInt == type.type && text in it["content"].asString }
                }
                reached(MOMessageType.TEXT, "hello hawks")
                Rows.press(screen.findViewById(R.id.ll_function))
                SignedIn.until { screen.findViewById<RecyclerView?>(R.id.rv_more)?.let { Rows.find(it, screen.getString(R.string.message_chat_input_more_touzi)) } != null }
                Rows.tap(screen.findViewById(R.id.rv_more), screen.getString(R.string.message_chat_input_more_touzi))
                reached(MOMessageType.GAME_TOUZI)
                Rows.await(list, "hello hawks")
                assertTrue(Rows.find(list, screen.getString(R.string.message_resend)) == null)
            } finally {
                chat.pause().stop().destroy()
            }
        } finally {
            peer.close()
        }
    }

    @Test
    fun aTypedEmojiIsSentFromTheChatScreenAndShownAsItsImageInTheList() {
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = openChat(peer.id)
        try {
            Launcher.settle()
            val screen = chat.get()
            screen.findViewById<EditText>(R.id.et_input).setText("hi \uD83D\uDE00")
            Rows.press(screen.findViewById(R.id.iv_send))
            val row = Rows.await(screen.findViewById(R.id.crv_list), "hi \uD83D\uDE00")
            val shown = Rows.find(row, "hi \uD83D\uDE00") as TextView
            val emoji = (shown.text as Spanned).getSpans(0, shown.length(), DynamicDrawableSpan::class.java).single()
            assertTrue(emoji.drawable is BitmapDrawable)   // drawn as the emoji's image
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp")   // room for the four rows
    fun pushedMessagesAreListedUnreadUntilTheirRowOpensTheChatWithBothSidesBubblesAndALongPressDeletesTheRow() {
        val (peer, me) = ChatUsers.peerAndMe()
        fun push(text: String, at: Long = MTimeUtils.getServerMillis()) = StandIn.server.push(me.id, 14, """{"content":"{\"text\":\"$text\"}","conversationType":1,""" +
            """"from":${peer.id},"msgId":$at,"msgType":1,"target":${me.id},"sendTime":$at}""")
        val (home, rows) = messageTab()
        assertTrue(push("hi from peer"))   // stamped on the server's clock, as my sends are
        fun badge(text: String) = Rows.await(rows, text).findViewById<TextView>(R.id.bv_unread)
        SignedIn.until { badge("hi from peer").isShown }
        assertEquals("1", badge("hi from peer").text)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*appWriteReadPermission)   // a chat opens once storage is granted
        Rows.press(Rows.await(rows, "hi from peer"))   // the row opens the chat, which marks it read
        home.pause().stop()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, SignedIn.nextStarted()).setup()
        try {
            val screen = chat.get()
            assertTrue(push("how are you?"))   // shows in the open chat
            for (reply in listOf("hi peer", "fine, thanks")) say(screen, peer.id, reply)
            for (text in listOf("hi from peer", "how are you?", "hi peer", "fine, thanks")) {   // each bubble shows its text
                val row = Rows.await(screen.findViewById(R.id.crv_list), text)
                assertTrue(text, row.findViewById<View>(R.id.cl_content).height > 0 && row.findViewById<View>(R.id.iv_decor_left_top).visibility == View.GONE)
            }
            Screens.draw(screen, "chat_both_ways")
        } finally {
            chat.pause().stop().destroy()
        }
        home.start().resume()   // back on the list: the row shows my last reply, read
        SignedIn.until { !badge("fine, thanks").isShown }
        val row = Rows.await(rows, "fine, thanks")
        Rows.longPress(row)
        Launcher.settle(300)
        Rows.tap(Rows.dialog(home.get())!!, home.get().getString(R.string.message_delete))
        SignedIn.until { Rows.find(rows, "fine, thanks") == null }
    }

    @Test
    fun aMessageSentWhileLoggedOutIsListedUnreadAtTheNextLogin() {
        val me = ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            Launcher.settle(1500)   // the login's offline pull, then a logout
            SignedIn.until { !MessageClient.instance.isLoadOfflineMsg }
            SignedIn.signOut()
            assertEquals(200, peer.call(13, "msg" to JsonObject().apply {
                addProperty("msgType", 1); addProperty("msgId", System.nanoTime()); addProperty("sendTime", System.currentTimeMillis())
                addProperty("to", me.id); addProperty("conversationType", 1); addProperty("content", """{"text":"while you were away"}""")
            })["code"].asInt)
            ChatUsers.switchTo(me)
            val row = Rows.await(messageTab().second, "while you were away")
            assertEquals("1", row.findViewById<TextView>(R.id.bv_unread).text)
        } finally {
            peer.close()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMessagesLongPressMenuRepliesRecallsAndDeletes() {   // D2
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = openChat(peer.id)
        try {
            val screen = chat.get()
            val list = screen.findViewById<RecyclerView>(R.id.crv_list)
            val bar = screen.findViewById<View>(R.id.ll_reply_content)
            say(screen, peer.id, "to reply")
            // A reply shows the message over the input; its close drops it.
            menu(screen, "to reply", screen.getString(R.string.message_reply))
            SignedIn.until { bar.isShown && Rows.find(bar, "Tester:to reply") != null }
            Screens.draw(screen, "chat_reply_bar")
            Rows.press(screen.findViewById(R.id.iv_close_reply))
            assertFalse(bar.isShown)
            // Sent, the reply is drawn quoting the message.
            menu(screen, "to reply", screen.getString(R.string.message_reply))
            SignedIn.until { bar.isShown }
            say(screen, peer.id, "sure")
            assertTrue(Rows.texts(Rows.await(list, "sure")).contains("Tester:to reply") && !bar.isShown)
            // The reply recalled turns into a tip; the message deleted leaves the list.
            menu(screen, "sure", screen.getString(R.string.message_recall))
            Rows.await(list, screen.getString(R.string.message_you_recall_a_message))
            SignedIn.until { Rows.find(list, "sure") == null }
            menu(screen, "to reply", screen.getString(R.string.message_delete))
            SignedIn.until { (0 until list.childCount).none { Rows.texts(list.getChildAt(it)).contains("to reply") } }
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun aSendRefusedWith623Or805Or901LeavesATipInTheChat() {
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = openChat(peer.id)
        try {
            val screen = chat.get()
            say(screen, peer.id, "refused send")
            val sent = last(peer.id)!!
            val list = screen.findViewById<RecyclerView>(R.id.crv_list)
            // The stand-in refuses no private text, so the refusal is reported as the SDK's send queue reports it:
            // to ChatModel's companion, off the main thread.
            awaitOnMain { ChatModel.onError(sent, 805, "blocked by peer") }
            Rows.await(list, "blocked by peer")
            awaitOnMain { ChatModel.onError(sent, 901, "words not allowed") }
            Rows.await(list, "words not allowed")
            awaitOnMain { ChatModel.onError(sent, 623, "") }
            Rows.await(list, string(R.string.message_violation_tips))
        } finally {
            chat.pause().stop().destroy()
        }
    }
}
