/*
 * Has a peer send three pictures, each followed by a text, waits until the chat's media query
 * holds all three, then opens the chat and taps the middle picture. The viewer it starts is
 * expected to hold three pages and open at index 1, and its bar's more must offer the report
 * action.
 */
package com.obnetra.gochat.module.message.viewmodels

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.ui.chat.media.ChatMediaDetailActivity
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
import org.robolectric.annotation.Config
import com.obnetra.gochat.lib.common.R as CommonR

/** D17: a picture tapped in the chat opens the full-screen viewer, which pages through the pictures received in the
 *  chat (other messages left out) and opens at the one tapped; its bar's more offers the picture's actions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")   // room for the six rows
class ChatMediaDetailTest {

    /**
     * Wraps the peer's call 13 around a single-chat message to [to]; the msgId comes from
     * System.nanoTime so successive messages do not share one.
     */
    private fun Peer.send(to: Long, type: MOMessageType, content: String) = call(13, "msg" to JsonObject().apply {
        addProperty("msgType", type.type); addProperty("msgId", System.nanoTime()); addProperty("to", to)
        addProperty("conversationType", 1); addProperty("content", content)
    })

    @Test
    fun aPictureTappedInTheChatOpensTheViewerAtItAmongTheChatsPictures() {
        val me = ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            // Six messages result, each picture p$i.png followed by its text "look at $i".
            for (i in 1..3) {
                peer.send(me.id, MOMessageType.IMAGE, """{"url":"${StandIn.server.httpUrl()}/p$i.png","w":64,"h":64}""")
                peer.send(me.id, MOMessageType.TEXT, """{"text":"look at $i"}""")
                Thread.sleep(5)
            }
            // The query covers every timestamp (Long.MAX_VALUE) with a limit of 20, so a count of
            // exactly 3 means that only the pictures count as media and that all have arrived.
            SignedIn.until { awaitOnMain {
                MessageClient.instance.chatManager().getMediaMessageBefore(peer.userId, MOConversationType.SingleChat, Long.MAX_VALUE, 20)
            }.size == 3 }

            val app = RuntimeEnvironment.getApplication()
            val chat = Robolectric.buildActivity(MessageActivity::class.java,
                Intent(app, MessageActivity::class.java).setExtraId(peer.userId).setExtraType(MOConversationType.SingleChat)).setup()
            try {
                val list = chat.get().findViewById<RecyclerView>(R.id.crv_list)
                // "look at 3" is the last message sent, so once it is shown the earlier rows are
                // there too.
                Rows.await(list, "look at 3")
                // Text rows have no qmui_riv_img and drop out through mapNotNull; all three
                // pictures are found only if the six rows fit on screen at the configured height.
                val pictures = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.qmui_riv_img) }
                assertEquals(3, pictures.size)
                Rows.press(pictures[1])   // the middle one
                val started = SignedIn.nextStarted()
                val screen = Robolectric.buildActivity(ChatMediaDetailActivity::class.java, started).setup().get()
                val pager = screen.findViewById<ViewPager>(R.id.viewpage)
                // A count of 3, not 6, shows that the texts are left out of the pager.
                SignedIn.until { pager.adapter?.count == 3 }
                assertEquals(1, pager.currentItem)   // the tapped picture, with an older and a newer one either side

                // The bar's more offers what may be done with a received picture.
                Launcher.settle()
                Rows.press(screen.findViewById<CusActionBar>(R.id.cusActionBar).more)
                SignedIn.until { Rows.dialog(screen)?.let { Rows.find(it, app.getString(CommonR.string.common_report)) } != null }
            } finally {
                // The chat is torn down even when an assertion above fails.
                chat.pause().stop().destroy()
            }
        } finally {
            // The peer is closed whatever the outcome.
            peer.close()
        }
    }
}
