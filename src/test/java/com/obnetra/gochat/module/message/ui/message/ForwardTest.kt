package com.obnetra.gochat.module.message.ui.message

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.ui.forward.ForwardActivity
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** D16: a sent image, forwarded from its long-press menu in the chat to another contact in the forward page's recent
 *  list, goes out with the stored url (no second upload), their chat opens, and that contact sees the image in the chat with the sender. */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {

    private val single = MOConversationType.SingleChat
    private fun image(chat: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessagesByMsgType(chat, single, MOMessageType.IMAGE.type) }
        .firstOrNull { it.sendStatus == MOSendStatus.SUCCESS }

    @Test
    fun anImageForwardedFromTheRecentListKeepsItsUrlAndReachesTheOtherContactsChat() {
        val other = ChatUsers.signInFresh()
        val name = "Fwd ${System.nanoTime() % 1_000_000}"
        EditMineDataViewModel().editProfile(3, name)
        SignedIn.until { awaitOnMain { MineSocketApi.queryProfile(other.id) }.data?.user?.nickname == name }
        val (peer, me) = ChatUsers.peerAndMe()
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "fwd.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        ChatViewModel().apply { attachInfo(peer.id, single) }.sendImage(png.path)
        SignedIn.until(30_000) { image(peer.id) != null }
        val original = image(peer.id)!!
        val url = (original.body as MOImageMessageBody).remoteUrl
        val now = System.currentTimeMillis()   // the other contact wrote to me, so the recent list holds them
        assertTrue(StandIn.server.push(me.id, 14, """{"content":"{\"text\":\"hello\"}","conversationType":1,"from":${other.id},""" +
            """"msgId":$now,"msgType":1,"target":${me.id},"sendTime":$now}"""))
        SignedIn.until { awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(other.id, single) } != null }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*appWriteReadPermission)   // the chat opens only with them
        // In my chat with the peer, the picture's long-press menu offers to forward it.
        val mine = Robolectric.buildActivity(MessageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java).setExtraId(peer.id).setExtraType(single)).setup()
        val page = try {
            val list = mine.get().findViewById<RecyclerView>(R.id.crv_list)
            var picture: View? = null
            SignedIn.until { picture = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.qmui_fl) }; picture != null }
            Rows.longPress(picture!!)
            Launcher.settle(300)
            Rows.tap((shadowOf(mine.get().windowManager) as ShadowWindowManagerImpl).views.last(), mine.get().getString(R.string.message_forward))   // the menu's window
            Launcher.launch(SignedIn.nextStarted())
        } finally {
            mine.pause().stop().destroy()
        }
        assertTrue(page is ForwardActivity)
        val row = Rows.await(page.findViewById(R.id.rv), name)
        Rows.tap(row, name)
        SignedIn.until { Rows.dialog(page)?.let { Rows.find(it, name) } != null }
        // The app stamps a message with the stand-in's time of its last config answer plus SystemClock, which runs ahead
        // of real time here while the looper idles; the receiver's sync asks for messages up to its own time, so the
        // clock is set to the stand-in's now, as that answer sets it.
        MTimeUtils.recordServerMillis(System.currentTimeMillis())
        Rows.tap(Rows.dialog(page)!!, page.getString(com.obnetra.gochat.lib.common.R.string.tv_confirm))
        assertEquals(other.id, SignedIn.nextStarted().getExtraId())   // the chat with that contact opens
        SignedIn.until { image(other.id) != null }
        assertEquals(url, (image(other.id)!!.body as MOImageMessageBody).remoteUrl)

        ChatUsers.switchTo(other)   // the contact sees the image in the chat with me
        SignedIn.until { image(me.id) != null }
        val chat = Robolectric.buildActivity(MessageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java).setExtraId(me.id).setExtraType(single)).setup()
        try {
            val list = chat.get().findViewById<RecyclerView>(R.id.crv_list)
            SignedIn.until { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.qmui_riv_img) != null } }
        } finally {
            chat.pause().stop().destroy()
        }
    }
}
