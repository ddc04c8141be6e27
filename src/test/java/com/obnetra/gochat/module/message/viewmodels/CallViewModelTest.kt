package com.obnetra.gochat.module.message.viewmodels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.blankj.utilcode.util.DebouncingUtils
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.module.message.ui.MessageFragment
import com.obnetra.gochat.module.message.ui.records.CallRecordsFragment
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.ui.VideoCallActivity
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.utils.agora.AgoraVideoChat
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.ui.MainActivity
import com.valtador.hlah.awaitOnMain
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** D6: a 1:1 voice call from the chat's call button and the list it opens, or a video call from a peer's invite to one
 *  in the chat, against the stand-in's call status and tokens, rung on the RTC stand-in; D8: the call, once hung up, is listed in the Message tab's call records. */
@RunWith(RobolectricTestRunner::class)
class CallViewModelTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var home: Activity
    /** The chat with [peer] as stored, newest first. */
    private fun chat(peer: Long) = awaitOnMain {
        MessageClient.instance.chatManager().getMessageByTimestamp(peer, MOConversationType.SingleChat, System.currentTimeMillis() + 60_000, true, 20)
    }

    /** The chat with [peer], whose call button calls, on Wi-Fi with microphone and phone-state permission granted. */
    private fun chatScreen(peer: Long): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The call button's two-second debounce lives in a library map that outlasts a test, on a clock each test sets back.
        (DebouncingUtils::class.java.getDeclaredField("KEY_MILLIS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return Launcher.launch(Intent(app, MessageActivity::class.java).setExtraId(peer).setExtraType(MOConversationType.SingleChat))
    }

    /** The view under [root] whose text begins with [words]. */
    private fun starting(root: View, words: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.startsWith(words) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { starting(root.getChildAt(it), words) }
        else -> null
    }

    /** Taps the chat's call button and, in the list it opens, the entry that begins with [entry]'s words. */
    private fun callFrom(chat: Activity, entry: Int) {
        Rows.press(chat.findViewById(R.id.iv_rtc))
        var item: View? = null
        SignedIn.until { item = Rows.dialog(chat)?.let { starting(it, app.getString(entry)) }; item != null }
        Rows.press(item!!)
    }

    /** Calls [peer], made a friend of [me], with [type] from the chat's call button, opens the call screen [screen] that
     *  it starts, and waits until the peer is rung. */
    private fun ringFriend(me: Long, peer: Peer, type: MOMessageType, screen: Class<out Activity>): Activity {
        awaitOnMain { ProHelper.message.setFollowContact(peer.userId, true) }
        peer.call(204, "userId" to me)   // following each other: friends may call
        // The call button's list offers video only where GlobalConfig.isShowVideoCall, which is off: a video call starts
        // from the peer's invite to one, a row of the chat.
        if (type == MOMessageType.CALLVIDEO) peer.call(13, "msg" to JsonObject().apply {
            addProperty("msgType", MOMessageType.RTC_INVITE.type); addProperty("msgId", System.nanoTime()); addProperty("to", me)
            addProperty("conversationType", 1); addProperty("content", """{"callType":2}""")
        })
        home = Launcher.launch(Intent(app, MainActivity::class.java))   // the chat opens over the main screen, which the call runs on
        val chat = chatScreen(peer.userId)
        if (type == MOMessageType.CALLVOICE) callFrom(chat, R.string.message_rtc_voice_chatting) else {
            val call = app.getString(R.string.message_rtc_invite_call_text, "")
            val row = Rows.await(chat.findViewById(R.id.crv_list), call)
            Rows.press(starting(row, call)!!)
        }
        val started = SignedIn.nextStarted()
        assertEquals(screen.name, started.component!!.className)
        Robolectric.buildActivity(screen, started).setup()
        SignedIn.until { peer.pushes.any { it["msgType"]?.asInt == type.type } }   // the callee is rung
        return chat
    }

    @Test
    fun aFriendIsRungOnTheStandInsChannelAndTheHungUpCallIsARecord() {
        val me = ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            val chat = ringFriend(me.id, peer, MOMessageType.CALLVOICE, VoiceCallActivity::class.java)
            assertEquals(peer.userId, RtcStarer.getChatId())
            assertTrue(RtcStarer.getRoom().startsWith("call"))
            val invite = peer.pushes.first { it["msgType"]?.asInt == MOMessageType.CALLVOICE.type }
            assertEquals(me.id, invite["from"].asLong)
            // The callee answers (status 2) and its phone joins the invite's channel with the token the invite hands it;
            // my side joins with its own token, and the two meet there.
            val call = JsonParser.parseString(invite["content"].asString).asJsonObject
            var heard = 0
            val callee = RtcEngine(object : IRtcEngineEventHandler() {
                override fun onUserJoined(uid: Int, elapsed: Int) { heard = uid }
            })
            callee.joinChannel(call["token"].asString, call["room"].asString, null, peer.userId.toInt())
            peer.call(13, "msg" to JsonObject().apply {
                addProperty("msgType", MOMessageType.CALLVOICE.type); addProperty("msgId", System.nanoTime())
                addProperty("sendTime", System.currentTimeMillis()); addProperty("to", me.id); addProperty("conversationType", 1)
                addProperty("content", JsonObject().apply { addProperty("room", call["room"].asString); addProperty("token", call["token"].asString); addProperty("type", 2) }.toString())
            })
            SignedIn.until { heard == me.id.toInt() }
            callee.leaveChannel()

            RtcStarer.hangUp()
            SignedIn.until { !RtcStarer.isNowInRtc() }
            // The chat draws the call as a row of its own, in the middle of the list.
            val voiceCall = app.getString(com.obnetra.module.rtcui.R.string.rtc_ui_voice_call)
            val row = Rows.await(chat.findViewById(R.id.crv_list), voiceCall)
            assertTrue(row.height > 0)
            val callId = chat(peer.userId).first { it.msgType == MOMessageType.CALLVOICE }.msgId
            // The Message tab's call records list it; deleted by a long press there, it leaves the message DB too.
            chat.finish()
            Rows.press(home.findViewById(com.valtador.hlah.R.id.ll_message))
            Launcher.settle()
            Rows.tap(home.window.decorView, app.getString(R.string.message_call_records))
            var shown: RecyclerView? = null
            SignedIn.until {
                shown = (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
                    .childFragmentManager.fragments.filterIsInstance<CallRecordsFragment>().singleOrNull()?.view?.findViewById(R.id.rv_records)
                shown?.isShown == true
            }
            val records = shown!!
            val record = Rows.await(records, voiceCall)
            Rows.longPress(record)
            val delete = app.getString(R.string.message_call_record_content_del)
            SignedIn.until { Rows.dialog(home)?.let { Rows.find(it, delete) } != null }
            Rows.tap(Rows.dialog(home)!!, delete)
            SignedIn.until { (0 until records.childCount).none { voiceCall in Rows.texts(records.getChildAt(it)).joinToString() } }
            assertTrue(chat(peer.userId).none { it.msgId == callId })
        } finally {
            peer.close()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFriendsVideoCallRingsHereWithAVideoInvite() {   // D6 video, the callee's side
        val me = ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            home = Launcher.launch(Intent(app, MainActivity::class.java))
            chatScreen(peer.userId)
            peer.call(13, "msg" to JsonObject().apply {
                addProperty("msgType", MOMessageType.CALLVIDEO.type); addProperty("msgId", System.nanoTime())
                addProperty("sendTime", System.currentTimeMillis()); addProperty("to", me.id); addProperty("conversationType", 1)
                addProperty("content", JsonObject().apply { addProperty("room", "call${System.nanoTime()}"); addProperty("token", ""); addProperty("type", 0) }.toString())
            })
            val started = SignedIn.nextStarted()
            assertEquals(VideoCallActivity::class.java.name, started.component!!.className)
            val ringing = Robolectric.buildActivity(VideoCallActivity::class.java, started).setup().get()
            val invite = app.getString(com.obnetra.module.rtcui.R.string.rtc_ui_video_invite)
            val status = ringing.findViewById<TextView>(com.obnetra.module.rtcui.R.id.tv_call_status)
            SignedIn.until { status.isShown && status.text.startsWith(invite) }   // with its moving dots
            Screens.draw(ringing, "video_call_ringing")
            RtcStarer.hangUp()
            SignedIn.until { !RtcStarer.isNowInRtc() }
        } finally {
            peer.close()
        }
    }

    @Test
    fun aVideoCallRingsTheFriendOnTheVideoEngine() {   // D6 video
        val me = ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            ringFriend(me.id, peer, MOMessageType.CALLVIDEO, VideoCallActivity::class.java)
            assertTrue(RtcStarer.rtcChat is AgoraVideoChat)
            RtcStarer.hangUp()
            SignedIn.until { !RtcStarer.isNowInRtc() }
        } finally {
            peer.close()
        }
    }

    @Test
    fun aCallToSomeoneWhoIsNoFriendOrWhoBlockedMeStopsWithATipInTheChat() {
        val me = ChatUsers.signInFresh()
        val peer = Peer.signIn()
        try {
            val screen = chatScreen(peer.userId)
            val list = screen.findViewById<RecyclerView>(R.id.crv_list)
            callFrom(screen, R.string.message_rtc_voice_chatting)
            Rows.await(list, app.getString(R.string.message_call_voice_other_not_follows))

            peer.call(250, "targetId" to me.id)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // the call button takes one tap in two seconds
            callFrom(screen, R.string.message_rtc_voice_chatting)
            Rows.await(list, app.getString(R.string.message_call_send_fail_block_1))
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            peer.close()
        }
    }
}
