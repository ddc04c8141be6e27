/*
 * Tests two media entries of MessageActivity's attachment button under Robolectric. The
 * small-video choice must start VideoRecorderActivity with its preview and record control laid
 * out. The picture choice, once the album screen returns a PNG, must upload that file and send an
 * IMAGE message carrying its stored URL. Each test opens the chat with the peer from
 * ChatUsers.peerAndMe and grants the permissions it needs. It destroys the activity in a finally
 * block. The helpers read the conversation's last message on the main thread and wait until a
 * message of the wanted type reaches a final send status.
 */
package com.obnetra.gochat.lib.message.chat.send

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.lib_video_tool.ui.VideoRecorderActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.obnetra.gochat.module.message.R as MessageR
import com.obnetra.lib_video_tool.R as VideoR

/** D3/D4: the chat's small-video entry opens the camera recorder; a picture picked from its album entry goes through
 *  the chat's send pipeline: upload to the store, then the IM message (voice: ChatViewModelTest). */
@RunWith(RobolectricTestRunner::class)
class MediaSendTest {

    /**
     * Every message here belongs to the one-to-one conversation with the peer.
     */
    private val single = MOConversationType.SingleChat
    /**
     * The query runs through awaitOnMain, so it executes on the main thread and its result comes
     * back to the test; it is null while the conversation has no message.
     */
    private fun last(peer: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(peer, single) }
    /**
     * Waits up to 30 seconds until the last message has the wanted type and is SUCCESS or FAILED,
     * then re-reads it and asserts SUCCESS. A failed upload or send therefore ends the wait early
     * and fails on the status rather than by timeout. A last message of another type makes takeIf
     * yield null, which keeps the wait going.
     */
    private fun sent(peer: Long, type: MOMessageType) = SignedIn.until(30_000) {
        last(peer)?.takeIf { it.msgType == type }?.sendStatus.let { it == MOSendStatus.SUCCESS || it == MOSendStatus.FAILED }
    }.let { last(peer)!!.also { assertEquals(MOSendStatus.SUCCESS, it.sendStatus) } }

    /**
     * Creates the file in the app's cache directory, lets the caller write its contents, and
     * returns the File.
     */
    private fun file(name: String, write: (File) -> Unit) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply(write)

    @Test
    fun theChatsSmallVideoEntryOpensTheCameraRecorder() {   // D3
        val (peer, _) = ChatUsers.peerAndMe()
        val app = RuntimeEnvironment.getApplication()
        // Recording also gets RECORD_AUDIO here, which the picture test does not grant.
        shadowOf(app).grantPermissions(*appWriteReadPermission, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The peer id and the SingleChat type travel as extras on the intent that opens the chat.
        val chat = Robolectric.buildActivity(MessageActivity::class.java, Intent(app, MessageActivity::class.java).setExtraId(peer.id).setExtraType(single)).setup()
        try {
            Launcher.settle()
            val screen = chat.get()
            // The attachment button opens a dialog of choices; the wait below polls because the
            // dialog and its localized label may appear only after the press is processed.
            Rows.press(screen.findViewById(MessageR.id.iv_img))
            val video = app.getString(MessageR.string.message_small_video)
            SignedIn.until { Rows.dialog(screen)?.let { Rows.find(it, video) } != null }
            Rows.tap(Rows.dialog(screen)!!, video)
            // Only the component of the started intent is checked; the recorder is then built from
            // that same intent, so it receives whatever extras the chat put on it.
            val started = SignedIn.nextStarted()
            assertEquals(VideoRecorderActivity::class.java.name, started.component!!.className)
            val recorder = Robolectric.buildActivity(VideoRecorderActivity::class.java, started).setup().get()
            Launcher.settle()
            // The recorder shows its preview, its hold-to-record control and, in its bar, the camera switch.
            assertTrue(recorder.findViewById<View>(VideoR.id.main_surface_view).height > 0)
            assertTrue(Rows.find(recorder.window.decorView, recorder.getString(com.valtador.hlah.R.string.layout_main_press_control))!!.height > 0)
            // Presses the action bar's more control; no assertion follows, so this only requires
            // that the press does not throw.
            Rows.press(recorder.findViewById<CusActionBar>(VideoR.id.cusActionBar).more)
        } finally {
            // Pause, stop and destroy in that order take the activity down its lifecycle even
            // after a failed assertion, so the chat is not left running into the next test.
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun aPicturePickedFromTheChatsAlbumEntryIsUploadedThenSentWithItsStoredUrl() {   // D4
        val (peer, _) = ChatUsers.peerAndMe()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*appWriteReadPermission, Manifest.permission.CAMERA)
        val chat = Robolectric.buildActivity(MessageActivity::class.java, Intent(app, MessageActivity::class.java).setExtraId(peer.id).setExtraType(single)).setup()
        try {
            Launcher.settle()
            val screen = chat.get()
            Rows.press(screen.findViewById(MessageR.id.iv_img))
            val picture = app.getString(MessageR.string.message_picture)
            SignedIn.until { Rows.dialog(screen)?.let { Rows.find(it, picture) } != null }
            Rows.tap(Rows.dialog(screen)!!, picture)
            // The album (a screen of its own over the device's pictures) hands back the one picked.
            val album = SignedIn.nextStarted()
            // Writes a real 40 by 30 PNG so the send path gets a decodable picture of known size.
            val png = file("pic.png") { f -> f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
            // Delivers RESULT_OK to the chat for the album's intent, with a result built by
            // PictureSelector.putIntentResult around one LocalMedia whose path, mime type, width,
            // height and length describe that PNG.
            shadowOf(screen).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(
                LocalMedia(0, png.path, png.path, png.name, "cache", 0, 1, "image/png", 40, 30, png.length(), 0))))
            // The sent body must keep the 40 by 30 size, and the server must hold exactly the
            // file's bytes under the path of the message's remote URL.
            val image = sent(peer.id, MOMessageType.IMAGE).body as MOImageMessageBody
            assertEquals(40 to 30, image.width to image.height)
            assertArrayEquals(png.readBytes(), StandIn.server.uploaded(URI(image.remoteUrl).path))
            // It shows as a picture row of the chat.
            val list = screen.findViewById<RecyclerView>(MessageR.id.crv_list)
            // Passes once any child row holds an image view laid out with a nonzero height; rows
            // without that view count as height 0.
            SignedIn.until { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(MessageR.id.qmui_riv_img)?.height ?: 0 > 0 } }
        } finally {
            chat.pause().stop().destroy()
        }
    }
}
