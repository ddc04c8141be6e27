package com.obnetra.gochat.module.message.ui.message

import android.graphics.Bitmap
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** D16: a sent image forwarded to another contact goes out with the stored url (no second upload) and reaches them. */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {

    private val single = MOConversationType.SingleChat
    private fun lastImage(chat: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(chat, single) }
        ?.takeIf { it.msgType == MOMessageType.IMAGE && it.sendStatus == MOSendStatus.SUCCESS }

    @Test
    fun aForwardedImageKeepsItsUrlAndReachesTheOtherContact() {
        val other = ChatUsers.signInFresh()
        val (peer, me) = ChatUsers.peerAndMe()
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "fwd.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        ChatViewModel().apply { attachInfo(peer.id, single) }.sendImage(png.path)
        SignedIn.until(30_000) { lastImage(peer.id) != null }
        val original = lastImage(peer.id)!!
        val url = (original.body as MOImageMessageBody).remoteUrl

        ForwardViewModel().forward(original, other.id, single)
        SignedIn.until { lastImage(other.id) != null }
        assertEquals(url, (lastImage(other.id)!!.body as MOImageMessageBody).remoteUrl)

        ChatUsers.switchTo(other)
        SignedIn.until { lastImage(me.id) != null }
        assertEquals(url, (lastImage(me.id)!!.body as MOImageMessageBody).remoteUrl)
    }
}
