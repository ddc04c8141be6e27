package com.obnetra.gochat.module.dating

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.module.dating.dialog.DatingRoomMoreGameFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVoiceRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.GoVoiceChatConfig
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sharing and inviting to a room (C17) from the room screen; the in-room games grid (C16). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomShareTest {
    private val helper get() = VoiceChatHelper.instance
    @get:Rule val peers = RoomPeers()

    private fun peer() = peers.peer()
    private lateinit var screen: VoiceChatActivity

    /** Signs in and enters a peer's room of [type] as the room screen does; returns me, the host and the room. */
    private fun enterPeerRoom(type: Int, password: String? = null): Triple<BeanUserInfo, Peer, Long> {
        val me = SignedIn.signIn()
        AppLifeCycleManager.onAccountMain()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = peer()
        val id = host.call(3005, "type" to type, "name" to "room $type")["data"].asJsonObject["id"].asLong
        password?.let { host.call(3007, "id" to id, "filed" to 9, "value" to it) }
        host.call(3008, "id" to id)
        assertFalse(awaitOnMain { helper.joinVoiceRoom(GoVoiceChatConfig(id, 1, pwd = password ?: "")) })
        screen = Robolectric.buildActivity(VoiceChatActivity::class.java).setup().get()
        return Triple(me, host, id)
    }

    @Test
    fun sharingALockedRoomCarriesAServerTokenAndTheInviteShowsInTheRoom() {   // C17
        val (me, host, id) = enterPeerRoom(2, "1234")
        VoiceChatEvent.voiceRoomShareNotify().postValue("")
        val forward = SignedIn.nextStarted().extras!!.get("extraData") as BeanForwardDatingRoom
        assertEquals(Triple(id, "room 2", "vr$id.${me.id}"), Triple(forward.roomId, forward.name, forward.token))
        // Once forwarded, the forward screen tells the room, which posts a share notice to its members (sendShareMsg).
        VoiceChatEvent.voiceRoomInviteNotify().postValue(Any())
        val seen = mutableListOf<JsonObject>()
        SignedIn.until { host.pushes.drainTo(seen); seen.any { it["target"].asLong == id && it["content"].asString.contains("72000") } }
    }

    @Test
    fun aType1RoomIsForwardedWithoutAToken() {                // C17 rule: only other room types ask for a token
        val (_, _, id) = enterPeerRoom(1)
        VoiceChatEvent.voiceRoomShareNotify().postValue("")
        val forward = SignedIn.nextStarted().extras!!.get("extraData") as BeanForwardVoiceRoom
        assertEquals(id, forward.roomId)
    }

    @Test
    fun theRoomsGamesButtonOpensTheGridOfItsGames() = peers.withRoomGame("""{"id":94,"name":"Dice","url":"dice","gt":2}""") {   // C16
        enterPeerRoom(1)
        // The room's bottom-bar games button opens the more-games grid, which draws the room's games by name.
        val more = screen.findViewById<View>(R.id.iv_game_more)
        SignedIn.until { more.isShown && more.width > 0 }
        Launcher.settle(1100)   // a control takes one tap a second (on the looper's clock, which starts with the test)
        Rows.press(more)
        var grid: RecyclerView? = null
        SignedIn.until { grid = Rows.fragments(screen.supportFragmentManager).filterIsInstance<DatingRoomMoreGameFragment>().firstOrNull()?.view?.findViewById(R.id.rvGames); grid != null }
        Rows.await(grid!!, "Dice")
        Screens.draw(screen, "room_more_games")
    }
}
