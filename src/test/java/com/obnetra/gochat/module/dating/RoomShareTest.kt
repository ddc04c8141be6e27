package com.obnetra.gochat.module.dating

import android.Manifest
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVoiceRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameTabListItem
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.GoVoiceChatConfig
import com.obnetra.gochat.module.dating.viewmodels.RoomGamesViewModel
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sharing and inviting to a room (C17) from the room screen; the in-room games grid's list rule (C16). */
@RunWith(RobolectricTestRunner::class)
class RoomShareTest {
    private val helper get() = VoiceChatHelper.instance
    @get:Rule val peers = RoomPeers()

    private fun peer() = peers.peer()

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
        Robolectric.buildActivity(VoiceChatActivity::class.java).setup()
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
    fun moreGamesGridSkipsEntriesWithoutAGameAndKeepsOrder() { // C16 rule (RoomGamesViewModel.getAllGames' reading)
        val owner = BeanUserInfo().apply { id = 9 }
        val reply = GamesV2Reply(top3 = null, balance = 0, tables = null, items = arrayListOf(
            GameTabListItem(game = VoiceGame(id = 3), user = owner), GameTabListItem(game = null), GameTabListItem(game = VoiceGame(id = 1))))
        val games = RoomGamesViewModel().convertToBeanGameVerboseList(reply)
        assertEquals(listOf(3 to 9L, 1 to null), games.map { it.game.id to it.user?.id })
    }
}
