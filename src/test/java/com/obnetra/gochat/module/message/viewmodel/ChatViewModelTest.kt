package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1/D2/D20: private texts through the chat's own pipeline, the message DB and the conversation list. */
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
    fun aPushedMessageFromAnotherUserIsListedUnreadUntilTheChatIsOpened() {
        val (peer, me) = ChatUsers.peerAndMe()
        val list = ConversationViewModel()
        val now = System.currentTimeMillis()
        val push = """{"content":"{\"text\":\"hi from peer\"}","conversationType":1,"from":${peer.id},"msgId":$now,""" +
            """"msgType":1,"target":${me.id},"sendTime":$now}"""
        assertTrue(StandIn.server.push(me.id, 14, push))
        SignedIn.until { row(list, peer.id)?.unReadMessageCount == 1 }
        assertTrue(row(list, peer.id)!!.lastMessage!!.content.contains("hi from peer"))

        ChatViewModel().attachInfo(peer.id, single)   // opening the chat marks it read
        SignedIn.until { list.getConversations(); row(list, peer.id)?.unReadMessageCount == 0 }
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
