package com.obnetra.gochat.module.dating

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.common.countrylist.CountrySelectActivity
import com.obnetra.gochat.module.dating.ui.DatingSearchActivity
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingSearchFragment
import com.valtador.hlah.Launcher
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.module.dating.ui.dapter.DatingRoomNewAdapter
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceCountryFragment
import com.obnetra.gochat.module.dating.viewmodels.DatingFamilyRoomViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingFamilyRoomViewState
import com.obnetra.gochat.module.dating.viewmodels.DatingSearchViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingSearchViewState
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewModel
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewState
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Room lists and bags: rooms by country (C3), search (C5), lucky bags (C14), family rooms (C23), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceRoomListsTest {
    private val peers = mutableListOf<Peer>()

    private fun peer() = Peer.signIn().also { peers += it }

    @After
    fun tearDown() = peers.forEach { it.close() }

    @Test
    fun roomsByCountryListOnlyThatCountry() {                  // C3
        SignedIn.signIn()                                       // the profile's country is US
        val jp = peer().apply { call(11, "filed" to 22, "value" to "JP") }.createRoom("tokyo")
        peer().apply { call(11, "filed" to 22, "value" to "US") }.createRoom("austin")
        // The rooms tab's country page opens on the user's own country and draws its rooms.
        val screen = Rows.host(DatingVoiceCountryFragment.newInstant())
        val list = screen.findViewById<RecyclerView>(R.id.rv_room_list)
        until { list.childCount > 0 }
        val rooms = (list.adapter as DatingRoomNewAdapter).data   // the first page of the US rooms, earlier tests' among them
        assertTrue(rooms.all { it.countryCode == "US" })
        assertFalse(jp in rooms.map { it.id })
        Screens.draw(screen, "voice_country")
        // The country strip ends in "More", which opens the country picker.
        val chips = screen.findViewById<RecyclerView>(R.id.rv_country_list)
        until { Rows.find(chips, "More") != null }
        Rows.tap(chips, "More")
        assertEquals(CountrySelectActivity::class.java.name, SignedIn.nextStarted().component!!.className)
    }

    @Test
    fun searchFindsRoomsAndUsers() {                           // C5
        SignedIn.signIn()
        val owner = peer()
        val room = owner.createRoom("Zebra lounge ${owner.userId}")
        val vm = DatingSearchViewModel().apply { searchRoom("zebra LOUNGE ${owner.userId}") }
        val rooms = (vm.viewState.await() as DatingSearchViewState.SearchRoomSuccess).data.rooms
        assertEquals(listOf(room), rooms.map { it.id })
        vm.viewState.value = null
        vm.searchUser(owner.userId.toString())
        assertEquals(listOf(owner.userId), (vm.viewState.await() as DatingSearchViewState.SearchUserSuccess).data.users.map { it.id })
        // The search page's Family tab finds a family by its name.
        val family = "Otters${owner.userId}"
        owner.call(3702, "name" to family)
        val page = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), DatingSearchActivity::class.java))
        page.findViewById<EditText>(R.id.et_search).setText(family)
        Rows.press(page.findViewById(R.id.tv_search))
        Rows.tap(page.window.decorView, "Family")
        val families = (page as FragmentActivity).supportFragmentManager.fragments
            .first { it.arguments?.getInt(DatingSearchFragment.PARAMS_TYPE) == DatingSearchFragment.TYPE_FAMILY }
        Rows.await(families.requireView().findViewById(R.id.rv_list), family)
        Screens.draw(page, "search_family")
    }

    @Test
    fun familyVoiceRoomIsListedUnderItsFamilyOnly() {          // C23
        SignedIn.signIn()
        val families = List(2) { i ->
            peer().run { call(3702, "name" to "fam$i${System.nanoTime()}")["data"].asJsonObject["id"].asLong.also { call(2008, "id" to it) } }
        }
        val vm = DatingFamilyRoomViewModel().apply { getFamilyRoom(families[0], true) }
        val rooms = (vm.viewState.await() as DatingFamilyRoomViewState.GetFamilyRoomSuccess).data.roomList
        assertEquals(listOf(families[0]), rooms.map { it.id })
    }

    @Test
    fun luckyBagGivesAShareOncePerMember() {                   // C14
        val me = SignedIn.signIn()
        val host = peer()
        val room = host.createRoom("bags")
        StandIn.server.addCoins(host.userId, 300)
        host.call(3300, "type" to 1, "targetId" to room, "coinNum" to 300, "num" to 2)
        val bag = host.call(3303, "roomId" to room)["data"].asJsonObject["items"].asJsonArray.single().asJsonObject["id"].asLong
        val vm = LuckyBagViewModel().apply { receiveLuckyBag(bag) }
        val got = (vm.viewState.await() as LuckyBagViewState.ReceiveLuckyBagSuccess).reply
        assertEquals(Triple(150L, 1, host.userId), Triple(got.receivedCoinNum, got.status, got.sender.id))
        vm.viewState.value = null
        vm.receiveLuckyBag(bag)
        assertEquals(0L to 2, (vm.viewState.await() as LuckyBagViewState.ReceiveLuckyBagSuccess).reply.let { it.receivedCoinNum to it.status })
        vm.viewState.value = null
        vm.requestLuckyBagReceiveDetail(bag)
        val detail = (vm.viewState.await() as LuckyBagViewState.RequestLuckyBagReceiveDetailSuccess).reply
        assertEquals(listOf(me.id to 150L), detail.receivers.map { it.user.id to it.coinNum })
        assertEquals(Triple(1, 150L, 150L), Triple(detail.bag.leftNum, detail.bag.leftCoinNum, detail.receivedCoinNum))
    }
}
