package com.obnetra.gochat.module.dating

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.DebouncingUtils
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.GoVoiceChatConfig
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewState
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMessageAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import androidx.recyclerview.widget.RecyclerView
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertFalse
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The voice-room tests' fixture: the peers a test signs in, and the room screen the app enters; after the test the
 *  app leaves the room it is in, as the room screen's quit does, and the peers close. */
class RoomPeers : ExternalResource() {
    private val peers = mutableListOf<Peer>()

    /** The room screen [enter] opened. */
    lateinit var screen: VoiceChatActivity

    fun peer() = Peer.signIn().also { peers += it }

    /** The messages the room screen's chat lists, as its list draws them: its adapter's items, which change on the main
     *  thread only (the room helper's own list grows on another thread while it is read). */
    val chat: List<BaseMessageItem>
        get() = (screen.findViewById<RecyclerView>(R.id.rv_message).adapter as VoiceChatMessageAdapter).datas

    /** The view of the newest [T] shown over the room, once it shows [text] (any view with no [text]). */
    inline fun <reified T : Fragment> shown(text: String? = null): View {
        var v: View? = null
        SignedIn.until { v = Rows.fragments(screen.supportFragmentManager).filterIsInstance<T>().lastOrNull()?.view
            v?.isShown == true && (text == null || Rows.find(v!!, text) != null) }
        Launcher.settle(1100)   // a control takes one tap a second (on the looper's clock, which starts with the test)
        return v!!
    }

    /** Signs in, and enters [roomId], or my own room [name] made through the create view model (C6), as the room screen
     *  does (C7). */
    fun enter(roomId: Long? = null, name: String = "My room"): Long {
        SignedIn.signIn()
        AppLifeCycleManager.onAccountMain()   // as MainActivity.onResume does: the socket message listeners
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val id = roomId ?: (DatingRoomCreateViewModel().apply { createRoom(1, name) }.viewState.await()
            as DatingRoomCreateViewState.CreateRoomSuccess).data.id
        assertFalse(awaitOnMain { VoiceChatHelper.instance.joinVoiceRoom(GoVoiceChatConfig(id, 1)) })
        screen = Robolectric.buildActivity(VoiceChatActivity::class.java).setup().get()
        return id
    }

    /** Runs [test] with the operators' room game [json] offered in every room. */
    fun withRoomGame(json: String, test: () -> Unit) {
        val game = StandIn.server.addRoomGame(json)
        try { test() } finally { StandIn.server.removeRoomGame(game) }
    }

    /** The app's keyed debounces (a chat row's tap, a room's entry) keep their times in a static map that outlives a test
     *  while each test's clock starts again; an earlier test's tap would turn this test's away. */
    override fun before() =
        (DebouncingUtils::class.java.getDeclaredField("KEY_MILLIS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    override fun after() {
        val helper = VoiceChatHelper.instance
        if (helper.isVoiceChatIng) awaitOnMain { helper.quitVoiceRoom(helper.voiceChatId) }
        peers.forEach { it.close() }
    }
}
