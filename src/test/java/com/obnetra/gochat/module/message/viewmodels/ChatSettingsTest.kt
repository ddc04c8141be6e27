package com.obnetra.gochat.module.message.viewmodels

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.lib.common.widget.textview.TextItemView
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.obnetra.gochat.lib.common.R as CommonR

/** D10: a chat's settings screen, opened from the chat's bar: a remark set there and kept by the server, pinning the
 *  chat, blocking the peer, clearing the chat's messages. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest {

    private val single = MOConversationType.SingleChat
    private fun last(peer: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer, single) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun remarkPinBlockAndClearAChatFromItsSettings() {
        val (peer, _) = ChatUsers.peerAndMe()
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, Intent(app, MessageActivity::class.java).setExtraId(peer.id).setExtraType(single)).setup()
        try {
            Launcher.settle()
            val activity = chat.get()
            val screen = activity.window.decorView
            fun confirm(word: String) {   // in the dialog the tap opens
                SignedIn.until { Rows.dialog(activity)?.let { Rows.find(it, word) } != null }
                Rows.tap(Rows.dialog(activity)!!, word)
            }
            activity.findViewById<EditText>(R.id.et_input).setText("hi")
            Rows.press(activity.findViewById(R.id.iv_send))
            Rows.await(activity.findViewById<RecyclerView>(R.id.crv_list), "hi")
            SignedIn.until { last(peer.id)?.sendStatus == MOSendStatus.SUCCESS }

            // The bar's more opens the settings; the remark entry opens the editor, and the saved remark, read back from
            // the server, names the peer there.
            Rows.press(activity.findViewById<CusActionBar>(CommonR.id.cusActionBar).more)
            SignedIn.until { Rows.find(screen, app.getString(R.string.message_set_remark)) != null }
            Rows.tap(screen, app.getString(R.string.message_set_remark))
            SignedIn.until { Rows.find(screen, app.getString(R.string.message_save)) != null }
            activity.findViewById<EditText>(CommonR.id.et_input).setText("Bestie")
            Rows.tap(screen, app.getString(R.string.message_save))
            SignedIn.until { Rows.find(screen, app.getString(R.string.message_set_remark)) != null && Rows.find(screen, "Bestie") != null }

            // Pinned by its switch, the chat is kept stuck on top.
            Rows.press(activity.findViewById<TextItemView>(R.id.tv_sticky_chat).rightSwitchView)
            SignedIn.until { awaitOnMain { MessageClient.instance.contactManager().getContactById(peer.id) }?.stick == true }
            Screens.draw(activity, "chat_settings")

            // Blocked once confirmed.
            Rows.tap(screen, app.getString(CommonR.string.common_block))
            confirm(app.getString(CommonR.string.tv_confirm))
            val blocked = app.getString(R.string.message_block_user_success)   // the app's toasts show their text in a view of their own
            SignedIn.until { ShadowToast.getLatestToast()?.let { t -> t.view?.let { blocked in Rows.texts(it) } ?: (ShadowToast.getTextOfLatestToast() == blocked) } == true }

            // Cleared once confirmed: the chat's messages leave the store.
            Rows.tap(screen, app.getString(R.string.message_clear_history))
            confirm(app.getString(R.string.message_clear))
            SignedIn.until { last(peer.id) == null }
        } finally {
            chat.pause().stop().destroy()
        }
    }
}
