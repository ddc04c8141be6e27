package com.obnetra.gochat.module.dating

import android.Manifest
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.GoVoiceChatConfig
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewState
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewState
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Voice rooms (JOBS C1, C6-C9, C18) through the app's view models and VoiceChatHelper, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomTest {
    private val helper get() = VoiceChatHelper.instance
    @get:Rule val peers = RoomPeers()

    private fun peer() = peers.peer()

    /** Signs in, creates my room through the create view model (C6) and enters it as the room screen does (C7). */
    private fun enterMyRoom(name: String = "My room"): Long {
        SignedIn.signIn()
        AppLifeCycleManager.onAccountMain()   // as MainActivity.onResume does: the socket message listeners
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val create = DatingRoomCreateViewModel().apply { createRoom(1, name) }
        val created = create.viewState.await() as DatingRoomCreateViewState.CreateRoomSuccess
        assertFalse(awaitOnMain { helper.joinVoiceRoom(GoVoiceChatConfig(created.data.id, 1)) })
        Robolectric.buildActivity(VoiceChatActivity::class.java).setup()
        return created.data.id
    }

    @Test
    fun hotRoomListShowsOccupiedRoomsOnly() {           // C1
        SignedIn.signIn()
        val host = peer()
        val busy = host.createRoom("busy room").also { host.call(3008, "id" to it) }
        val empty = peer().createRoom("empty room")
        val vm = VoiceDatingViewModel().apply { size = 100; getHotRoomList(true) }
        assertTrue(vm.viewState.await() is VoiceDatingViewState.GetHotRoomListSuccess)
        val ids = vm.hotListArray.map { it.id }
        assertTrue(busy in ids)
        assertFalse(empty in ids)
        assertEquals("busy room", vm.hotListArray.first { it.id == busy }.name)
    }

    @Test
    fun followedAndRecentRoomsListWhatIFollowedAndVisited() {   // C4 (follow from the room info, C10)
        SignedIn.signIn()
        val followed = peer().createRoom("followed room")
        val visited = peer().createRoom("visited room")
        val info = DatingRoomInfoViewModel().apply { followRoom(followed, false) }
        assertTrue(info.viewState.await() is DatingRoomInfoViewState.FollowRoomSuccess)
        assertFalse(awaitOnMain { helper.joinVoiceRoom(GoVoiceChatConfig(visited, 1)) })
        val vm = VoiceDatingViewModel().apply { getFollowRoomList(true) }
        assertTrue(vm.viewState.await() is VoiceDatingViewState.GetFollowRoomListSuccess)
        assertEquals(listOf(followed), vm.followListArray.map { it.id })
        vm.viewState.value = null
        vm.getRecentRoomList(true)
        assertTrue(vm.viewState.await() is VoiceDatingViewState.GetRecentRoomListSuccess)
        assertEquals(listOf(visited), vm.recentListArray.map { it.id })
    }

    @Test
    fun createAndEnterMyRoom() {                        // C6, C7
        val id = enterMyRoom("Tester's room")
        assertEquals(id, helper.voiceChatId)
        assertEquals("Tester's room", helper.info!!.name)
        assertTrue(helper.isOwner)
        assertEquals(12, helper.micList.size)
        assertTrue(helper.micList.all { it.info == null })
        // Creating again keeps the one room.
        val again = DatingRoomCreateViewModel().apply { createRoom(1, "other") }.viewState.await()
        assertEquals(id, (again as DatingRoomCreateViewState.CreateRoomSuccess).data.id)
    }

    @Test
    fun passwordRoomTakesOnlyTheRightPassword() {       // C7
        SignedIn.signIn()
        val host = peer()
        val id = host.createRoom("secret room").also { host.call(3007, "id" to it, "filed" to 9, "value" to "1234") }
        val codes = mutableListOf<Int>()
        assertTrue(awaitOnMain { helper.joinVoiceRoom(GoVoiceChatConfig(id, 1, pwd = "9999") { codes += it }) })
        assertEquals(listOf(602), codes)
        assertFalse(helper.isVoiceChatIng)
        assertFalse(awaitOnMain { helper.joinVoiceRoom(GoVoiceChatConfig(id, 1, pwd = "1234")) })
        assertEquals(id, helper.voiceChatId)
        assertFalse(helper.isOwner)
    }

    @Test
    fun takeAndLeaveMicSeat() {                         // C8
        val id = enterMyRoom()
        val vm = VoiceChatViewModel()
        vm.upWheat(3)
        until { helper.isInMic && helper.getNowMicId() == 3 }
        val guest = peer().apply { call(3008, "id" to id) }
        assertEquals(1016, guest.call(3020, "roomId" to id, "pos" to 3)["code"].asInt)   // the seat is taken
        vm.downWheat(3, helper.ownerId!!)
        until { !helper.isInMic && helper.getNowMicId() == null }
        assertEquals(200, guest.call(3020, "roomId" to id, "pos" to 3)["code"].asInt)
    }

    @Test
    fun ownerLocksAndMutesSeats() {                     // C8
        val id = enterMyRoom()
        val vm = VoiceChatViewModel()
        vm.setWheatLock(5)
        until { helper.micList[5].posInfo.lock }
        val guest = peer().apply { call(3008, "id" to id) }
        assertEquals(1017, guest.call(3020, "roomId" to id, "pos" to 5)["code"].asInt)   // locked seats take no one
        vm.setWheatLock(5)
        until { !helper.micList[5].posInfo.lock }
        vm.upWheat(2)
        until { helper.getNowMicId() == 2 }
        vm.changeMicrophoneState()
        until { helper.isMuteMicrophone && helper.micList[2].posInfo.isMicMute }
        vm.changeMicrophoneState()
        until { !helper.isMuteMicrophone }
    }

    @Test
    fun roomChatIsSentAndReceived() {                   // C9
        val id = enterMyRoom()
        val guest = peer().apply { call(3008, "id" to id) }
        VoiceChatViewModel().sendText("hello room")
        guest.awaitPush { it["target"].asLong == id && it["content"].asString.contains("\"hello room\"") }
        guest.say(id, "hi owner")
        until { helper.messageList.any { it.imMessage.content.contains("\"hi owner\"") && it.imMessage.from == guest.userId } }
    }

    @Test
    fun leavingTheRoomClearsItAndTellsOthers() {        // C18
        val id = enterMyRoom()
        val me = helper.ownerId!!
        val guest = peer().apply { call(3008, "id" to id) }
        helper.quitVoiceChat()
        until { !helper.isVoiceChatIng && helper.voiceChatId == 0L }
        guest.awaitPush { it["content"].asString.contains("70030") && it["from"].asLong == me }
        val online = guest.call(3014, "roomId" to id)["data"].asJsonObject["users"].asJsonArray
        assertEquals(listOf(guest.userId), online.map { it.asJsonObject["id"].asLong })
    }
}
