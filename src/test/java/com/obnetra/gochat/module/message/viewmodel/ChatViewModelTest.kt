package com.obnetra.gochat.module.message.viewmodel

import android.Manifest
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
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.ui.chat.media.PressVoiceRecordFragment
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.module.family.http.FamilySocketApi
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/** D1/D2/D20: private texts through the chat's own pipeline, the message DB and the conversation list (a typed emoji shows as its image); D4: a voice
 *  message held and released on the chat screen (or slid up and dropped); D18: a family's group chat; D9: the input bar's more panel, a group chat's H5 games in it, the ice-break lines. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    private val single = MOConversationType.SingleChat
    private fun last(peer: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer, single) }
    private fun stored(msgId: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessage(0L, single, msgId) }

    private fun row(list: ConversationViewModel, peer: Long) =
        list.conversationListLiveData.value!!.firstOrNull { it.conversation?.conversationId == peer }?.conversation

    /** Opens the chat with [peer], sends [text] and waits for the stand-in's answer. */
    private fun send(peer: Long, text: String): Pair<ChatViewModel, MOMessage> {
        val chat = ChatViewModel()
        chat.attachInfo(peer, single)
        chat.sendText(text, 0)
        SignedIn.until { last(peer)?.let { it.sendStatus == MOSendStatus.SUCCESS && it.content.contains(text) } == true }
        return chat to last(peer)!!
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
    fun aSentTextIsStoredAndListedUntilTheConversationIsDeleted() {
        val (peer, _) = ChatUsers.peerAndMe()
        send(peer.id, "hello peer")
        val list = ConversationViewModel()
        list.getConversations()
        SignedIn.until { row(list, peer.id) != null }
        assertTrue(row(list, peer.id)!!.lastMessage!!.content.contains("hello peer"))
        assertEquals(0, row(list, peer.id)!!.unReadMessageCount)

        list.deleteConversation(peer.id, single)
        SignedIn.until { row(list, peer.id) == null }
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
    fun pushedMessagesFromAnotherUserAreListedUnreadUntilTheChatOpensWithBothSidesBubbles() {
        val (peer, me) = ChatUsers.peerAndMe()
        val list = ConversationViewModel()
        val now = System.currentTimeMillis()
        fun push(text: String, at: Long) = StandIn.server.push(me.id, 14, """{"content":"{\"text\":\"$text\"}","conversationType":1,""" +
            """"from":${peer.id},"msgId":$at,"msgType":1,"target":${me.id},"sendTime":$at}""")
        assertTrue(push("hi from peer", now))
        SignedIn.until { row(list, peer.id)?.unReadMessageCount == 1 }
        assertTrue(row(list, peer.id)!!.lastMessage!!.content.contains("hi from peer"))

        val chat = openChat(peer.id)   // opening the chat marks it read
        try {
            SignedIn.until { list.getConversations(); row(list, peer.id)?.unReadMessageCount == 0 }
            val screen = chat.get()
            assertTrue(push("how are you?", System.currentTimeMillis()))   // shows in the open chat
            for (reply in listOf("hi peer", "fine, thanks")) {
                screen.findViewById<EditText>(R.id.et_input).setText(reply)
                Rows.press(screen.findViewById(R.id.iv_send))
                Rows.await(screen.findViewById(R.id.crv_list), reply)
            }
            for (text in listOf("hi from peer", "how are you?", "hi peer", "fine, thanks")) {   // each bubble shows its text
                val row = Rows.await(screen.findViewById(R.id.crv_list), text)
                assertTrue(text, row.findViewById<View>(R.id.cl_content).height > 0 && row.findViewById<View>(R.id.iv_decor_left_top).visibility == View.GONE)
            }
            Screens.draw(screen, "chat_both_ways")
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun aMessageSentWhileLoggedOutIsPulledAtTheNextLogin() {
        val (peer, me) = ChatUsers.peerAndMe()
        ChatUsers.switchTo(peer)
        send(me.id, "while you were away")
        ChatUsers.switchTo(me)
        val list = ConversationViewModel()
        SignedIn.until { list.getConversations(); row(list, peer.id)?.lastMessage?.content?.contains("while you were away") == true }
        assertEquals(1, row(list, peer.id)!!.unReadMessageCount)
    }

    @Test
    fun aRecalledMessageTurnsIntoATipAndADeletedOneLeavesTheStore() {
        val (peer, _) = ChatUsers.peerAndMe()
        val (chat, first) = send(peer.id, "to recall")
        SignedIn.until { chat.messageListStateLiveData.value!!.messageItems.any { it.imMessage.msgId == first.msgId } }
        chat.recallMessage(chat.messageListStateLiveData.value!!.messageItems.first { it.imMessage.msgId == first.msgId })
        SignedIn.until { stored(first.msgId)?.msgType == MOMessageType.TIPS }
        val list = ConversationViewModel()
        SignedIn.until { list.getConversations(); row(list, peer.id)?.lastMessage?.msgType == MOMessageType.TIPS }   // the list no longer shows it

        val (_, second) = send(peer.id, "to delete")
        chat.deleteMessage(second)
        SignedIn.until { stored(second.msgId) == null }
    }

    @Test
    fun aSendRefusedWith623Or805Or901LeavesATipInTheChat() {
        val (peer, _) = ChatUsers.peerAndMe()
        val (chat, sent) = send(peer.id, "refused send")
        fun tipShown(text: String) = chat.messageListStateLiveData.value!!.messageItems
            .any { it.imMessage.msgType == MOMessageType.TIPS && it.imMessage.content.contains(text) }
        // The stand-in refuses no private text, so the refusal is reported as the SDK's send queue reports it:
        // to ChatModel's companion, off the main thread.
        awaitOnMain { ChatModel.onError(sent, 805, "blocked by peer") }
        SignedIn.until { tipShown("blocked by peer") }
        awaitOnMain { ChatModel.onError(sent, 901, "words not allowed") }
        SignedIn.until { tipShown("words not allowed") }
        awaitOnMain { ChatModel.onError(sent, 623, "") }
        SignedIn.until { tipShown(string(R.string.message_violation_tips)) }
    }
}
