package com.obnetra.gochat.module.message.ui.message

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.forward.ForwardActivity
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** D16: a sent image forwarded from the forward page's recent list to another contact goes out with the stored url (no second upload) and reaches them. */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {

    private val single = MOConversationType.SingleChat
    private fun lastImage(chat: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(chat, single) }
        ?.takeIf { it.msgType == MOMessageType.IMAGE && it.sendStatus == MOSendStatus.SUCCESS }

    @Test
    fun anImageForwardedFromTheRecentListKeepsItsUrlAndReachesTheOtherContact() {
        val other = ChatUsers.signInFresh()
        val (peer, me) = ChatUsers.peerAndMe()
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "fwd.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        ChatViewModel().apply { attachInfo(peer.id, single) }.sendImage(png.path)
        SignedIn.until(30_000) { lastImage(peer.id) != null }
        val original = lastImage(peer.id)!!
        val url = (original.body as MOImageMessageBody).remoteUrl

        ChatViewModel().apply { attachInfo(other.id, single) }.sendText("hello", 0)
        SignedIn.until(30_000) { awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(other.id, single) }?.sendStatus == MOSendStatus.SUCCESS }

        ForwardActivity.go(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), original)   // from the chat screen
        val page = Launcher.launch(SignedIn.nextStarted())
        val row = Rows.await(page.findViewById(R.id.rv), other.nickname)
        row.performClick()
        SignedIn.until { Rows.dialog(page)?.findViewById<View>(R.id.tv_confirm) != null }
        Rows.dialog(page)!!.findViewById<View>(R.id.tv_confirm).performClick()
        SignedIn.until { lastImage(other.id) != null }
        assertEquals(url, (lastImage(other.id)!!.body as MOImageMessageBody).remoteUrl)

        ChatUsers.switchTo(other)
        SignedIn.until { lastImage(me.id) != null }
        assertEquals(url, (lastImage(me.id)!!.body as MOImageMessageBody).remoteUrl)
    }
}
