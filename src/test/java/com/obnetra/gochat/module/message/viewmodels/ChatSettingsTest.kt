package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D10: a chat's settings screen: a remark kept by the server, pinning the chat, clearing its messages. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest {

    private val single = MOConversationType.SingleChat
    private fun last(peer: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer, single) }

    @Test
    fun remarkPinAndClearAChat() {
        val (peer, _) = ChatUsers.peerAndMe()
        ChatViewModel().apply { attachInfo(peer.id, single) }.sendText("hi", 0)
        SignedIn.until { last(peer.id)?.sendStatus == MOSendStatus.SUCCESS }

        val settings = SingleChatSettingViewModel().apply { attachInfo(peer.id, single, isRefresh = true) }
        settings.contactInfoLiveData.await()
        settings.remarkName(peer.id, "Bestie")
        SignedIn.until { settings.editState.value == true }
        val fromServer = SingleChatSettingViewModel().apply { attachInfo(peer.id, single, isRefresh = true) }
        assertEquals("Bestie", fromServer.contactInfoLiveData.await().user.remarkName)

        val conversation = ConversationSettingViewModel()
        conversation.stickTop(peer.id, single, true)
        assertTrue(conversation.conversationLiveData.await().stick == true)

        conversation.clearMessage(peer.id, single)
        SignedIn.until { conversation.progressDialogState.value == false && last(peer.id) == null }
    }
}
