package com.obnetra.gochat.module.message.viewmodels

import android.content.Intent
import android.widget.EditText
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.obnetra.gochat.lib.common.R as CommonR

/** D10: a chat's settings screen, opened from the chat's bar: a remark set there and kept by the server, pinning the chat, clearing its messages. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest {

    private val single = MOConversationType.SingleChat
    private fun last(peer: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer, single) }

    @Test
    fun remarkPinAndClearAChat() {
        val (peer, _) = ChatUsers.peerAndMe()
        ChatViewModel().apply { attachInfo(peer.id, single) }.sendText("hi", 0)
        SignedIn.until { last(peer.id)?.sendStatus == MOSendStatus.SUCCESS }

        // The remark is set from the chat: its bar's more opens the settings, whose remark entry opens the editor.
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, Intent(app, MessageActivity::class.java).setExtraId(peer.id).setExtraType(single)).setup()
        try {
            Launcher.settle()
            val screen = chat.get().window.decorView
            Rows.press(chat.get().findViewById<CusActionBar>(CommonR.id.cusActionBar).more)
            SignedIn.until { Rows.find(screen, app.getString(R.string.message_set_remark)) != null }
            Rows.tap(screen, app.getString(R.string.message_set_remark))
            SignedIn.until { Rows.find(screen, app.getString(R.string.message_save)) != null }
            chat.get().findViewById<EditText>(CommonR.id.et_input).setText("Bestie")
            Rows.tap(screen, app.getString(R.string.message_save))
            SignedIn.until { Rows.find(screen, app.getString(R.string.message_set_remark)) != null }   // back on the settings
        } finally {
            chat.pause().stop().destroy()
        }
        val fromServer = SingleChatSettingViewModel().apply { attachInfo(peer.id, single, isRefresh = true) }
        assertEquals("Bestie", fromServer.contactInfoLiveData.await().user.remarkName)

        val conversation = ConversationSettingViewModel()
        conversation.stickTop(peer.id, single, true)
        assertTrue(conversation.conversationLiveData.await().stick == true)

        conversation.clearMessage(peer.id, single)
        SignedIn.until { conversation.progressDialogState.value == false && last(peer.id) == null }
    }
}
