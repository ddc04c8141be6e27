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
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.string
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

/** D1/D2/D20: private texts through the chat's own pipeline, the message DB and the conversation list (a typed emoji shows as its image); D4: a voice
 *  message held and released on the chat screen; D9: the input bar's more panel, a group chat's H5 games in it, the ice-break lines. */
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
            screen.findViewById<View>(R.id.iv_voice).performClick()
            touch(MotionEvent.ACTION_DOWN)
            screen.findViewById<View>(R.id.tv_voice).performLongClick()
            var recorder: PressVoiceRecordFragment? = null
            SignedIn.until {
                recorder = screen.supportFragmentManager.findFragmentByTag(PressVoiceRecordFragment::class.java.name) as? PressVoiceRecordFragment
                recorder?.mRecorder?.isRecordding == true
            }
            // Robolectric's MediaRecorder writes nothing: the clip's bytes stand in for the microphone's.
            File(recorder!!.mRecorder!!.filePath).writeBytes("#!AMR\n".toByteArray() + ByteArray(320))
            Launcher.settle(1500)   // over the one second a clip needs
            touch(MotionEvent.ACTION_UP)
            SignedIn.until { last(peer.id)?.let { it.msgType == MOMessageType.VOICE && it.sendStatus == MOSendStatus.SUCCESS } == true }
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun theInputBarsFunctionEntryOpensTheMorePanel() {
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = openChat(peer.id)
        try {
            Launcher.settle()
            chat.get().findViewById<View>(R.id.ll_function).performClick()
            val more = chat.get().getString(R.string.message_chat_input_more_zs)
            SignedIn.until { chat.get().findViewById<RecyclerView>(R.id.rv_more)?.let { Rows.texts(it).contains(more) } == true }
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
            chat.get().findViewById<View>(R.id.ll_function).performClick()
            SignedIn.until { chat.get().findViewById<RecyclerView>(R.id.rv_more)?.let { Rows.texts(it).contains("Treasure Hunt") } == true }
        } finally {
            chat.pause().stop().destroy()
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
            screen.findViewById<View>(R.id.iv_send).performClick()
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
                screen.findViewById<View>(R.id.iv_send).performClick()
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
