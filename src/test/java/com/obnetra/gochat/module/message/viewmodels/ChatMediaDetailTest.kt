package com.obnetra.gochat.module.message.viewmodels

import android.content.Intent
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.chat.media.ChatMediaDetailActivity
import com.obnetra.gochat.module.message.viewstates.ChatMediaDetailViewState
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.obnetra.gochat.lib.common.R as CommonR

/** D17: the full-screen viewer of a chat's media (ChatMediaDetailViewModel) pages through the pictures received in
 *  the chat, from the message DB, around the one tapped; other messages are left out; its bar's more offers the
 *  picture's actions. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaDetailTest {

    private fun Peer.send(to: Long, type: MOMessageType, content: String) = call(13, "msg" to JsonObject().apply {
        addProperty("msgType", type.type); addProperty("msgId", System.nanoTime()); addProperty("to", to)
        addProperty("conversationType", 1); addProperty("content", content)
    })

    @Test
    fun theViewerPagesThroughTheChatsPicturesAroundTheTappedOne() {
        val me = ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            for (i in 1..3) {
                peer.send(me.id, MOMessageType.IMAGE, """{"url":"${StandIn.server.httpUrl()}/p$i.png","w":64,"h":64}""")
                peer.send(me.id, MOMessageType.TEXT, """{"text":"look at $i"}""")
                Thread.sleep(5)
            }
            val pictures = { awaitOnMain {
                MessageClient.instance.chatManager().getMediaMessageBefore(peer.userId, MOConversationType.SingleChat, Long.MAX_VALUE, 20)
            } }
            SignedIn.until { pictures().size == 3 }
            val (newest, tapped, oldest) = pictures()

            val viewer = ChatMediaDetailViewModel()
            val pages = mutableListOf<ChatMediaDetailViewState.LoadMediaList>()
            viewer.chatMediaStateLiveData.observeForever { pages += it as ChatMediaDetailViewState.LoadMediaList }
            viewer.getChatMediaFirstPage(tapped)
            SignedIn.until { pages.size == 2 }
            assertEquals(false to listOf(tapped.msgId, newest.msgId), pages[0].let { it.before to it.list.map { m -> m.msgId } })
            assertEquals(true to listOf(oldest.msgId, tapped.msgId), pages[1].let { it.before to it.list.map { m -> m.msgId } })

            // On the viewer, the bar's more offers what may be done with a received picture.
            val app = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(ChatMediaDetailActivity::class.java,
                Intent(app, ChatMediaDetailActivity::class.java).putExtra(ChatMediaDetailActivity.EXTRA_MESSAGE, tapped)).setup().get()
            Launcher.settle()
            Rows.press(screen.findViewById<CusActionBar>(R.id.cusActionBar).more)
            SignedIn.until { Rows.dialog(screen)?.let { Rows.find(it, app.getString(CommonR.string.common_report)) } != null }
        } finally {
            peer.close()
        }
    }
}
