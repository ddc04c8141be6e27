package com.obnetra.gochat.lib.message.chat.send

import android.graphics.Bitmap
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVoiceMessageBody
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI

/** D3/D4: an image and a voice clip go through the chat's send pipeline: upload to the store, then the IM message. */
@RunWith(RobolectricTestRunner::class)
class MediaSendTest {

    private val single = MOConversationType.SingleChat
    private fun last(peer: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer, single) }
    private fun sent(peer: Long, type: MOMessageType) = SignedIn.until(30_000) {
        last(peer)?.takeIf { it.msgType == type }?.sendStatus.let { it == MOSendStatus.SUCCESS || it == MOSendStatus.FAILED }
    }.let { last(peer)!!.also { assertEquals(MOSendStatus.SUCCESS, it.sendStatus) } }

    private fun file(name: String, write: (File) -> Unit) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply(write)

    @Test
    fun anImageAndAVoiceClipAreUploadedThenSentWithTheirStoredUrls() {
        val (peer, _) = ChatUsers.peerAndMe()
        val chat = ChatViewModel()
        chat.attachInfo(peer.id, single)

        val png = file("pic.png") { f -> f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        chat.sendImage(png.path)
        val image = sent(peer.id, MOMessageType.IMAGE).body as MOImageMessageBody
        assertEquals(40 to 30, image.width to image.height)
        assertArrayEquals(png.readBytes(), StandIn.server.uploaded(URI(image.remoteUrl).path))

        val clip = file("clip.aac") { it.writeBytes(ByteArray(64) { i -> i.toByte() }) }
        chat.sendVoice(3, clip.path)
        val voice = sent(peer.id, MOMessageType.VOICE).body as MOVoiceMessageBody
        assertEquals(3000, voice.duration)
        assertEquals(clip.path, voice.localUrl)   // played from the recording, no download
        // (not byte-compared: Robolectric's BitmapFactory "decodes" any file, so the uploader re-encodes it as an image)
        assertNotNull(StandIn.server.uploaded(URI(voice.remoteUrl).path))
    }
}
