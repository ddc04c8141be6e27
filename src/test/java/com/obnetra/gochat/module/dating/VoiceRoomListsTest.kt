package com.obnetra.gochat.module.dating

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.countrylist.CountrySelectActivity
import com.obnetra.gochat.module.dating.ui.DatingSearchActivity
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingSearchFragment
import com.valtador.hlah.Launcher
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.module.dating.ui.dapter.DatingRoomNewAdapter
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceCountryFragment
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingFamilyRoomFragment
import com.obnetra.gochat.module.dating.ui.luckybag.LuckyBagMeReceiveResultDialog
import com.obnetra.gochat.module.dating.ui.luckybag.LuckyBagReceiveHistoryFragment
import com.obnetra.gochat.module.dating.viewmodels.DatingFamilyRoomViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingFamilyRoomViewState
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import android.view.View
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Room lists and bags: rooms by country (C3), search (C5), a lucky bag's takers (C14), family rooms (C23), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceRoomListsTest {
    private val peers = mutableListOf<Peer>()

    private fun peer() = Peer.signIn().also { peers += it }
    @get:Rule val room = RoomPeers()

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
    fun searchFindsRoomsUsersAndFamilies() {                   // C5
        SignedIn.signIn()
        val owner = peer()
        val room = "Zebra lounge ${owner.userId}"
        owner.createRoom(room)
        val family = "Otters${owner.userId}"
        owner.call(3702, "name" to family)
        // The search page's Room tab finds the room whatever the case typed, its User tab the owner by id, its Family tab
        // the family by its name.
        val page = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), DatingSearchActivity::class.java))
        fun search(word: String, tab: String, type: Int, shown: String) {
            page.findViewById<EditText>(R.id.et_search).setText(word)
            Launcher.settle(1100)   // the search button takes one tap a second
            Rows.press(page.findViewById(R.id.tv_search))
            Rows.tap(page.window.decorView, tab)
            val list = (page as FragmentActivity).supportFragmentManager.fragments
                .first { it.arguments?.getInt(DatingSearchFragment.PARAMS_TYPE) == type }.requireView().findViewById<RecyclerView>(R.id.rv_list)
            Rows.await(list, shown)
        }
        search("zebra LOUNGE ${owner.userId}", "Room", DatingSearchFragment.TYPE_ROOM, room)
        search(owner.userId.toString(), "User", DatingSearchFragment.TYPE_USER, "user${owner.userId}")
        search(family, "Family", DatingSearchFragment.TYPE_FAMILY, family)
        Launcher.settle(500)   // the pages' scroll ends
        Screens.draw(page, "search_family")
    }

    @Test
    fun familyVoiceRoomIsListedUnderItsFamilyOnly() {          // C23
        SignedIn.signIn()
        val names = List(2) { i -> "fam$i${System.nanoTime()}" }
        val families = names.map { name ->
            peer().run { call(3702, "name" to name)["data"].asJsonObject["id"].asLong.also { call(2008, "id" to it) } }
        }
        // The family's page, on its Room tab, draws its own room (named after it) and no other family's.
        AroHelper.Family.goDetail(families[0])
        val page = Launcher.launch(SignedIn.nextStarted())
        Rows.tap(page.window.decorView, "Room")
        val rooms = page.findViewById<RecyclerView>(R.id.rv_room_list)
        Rows.await(rooms, names[0])
        assertFalse(names[1] in Rows.texts(rooms))
        Screens.draw(page, "family_rooms")
    }

    @Test
    fun anEmptyLaterPageKeepsTheFamilyRoomsShown() {          // C23: a load-more that finds no more rooms
        SignedIn.signIn()
        val page = DatingFamilyRoomFragment.newInstant(-1)
        Rows.host(page)
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.rv_room_list).adapter as DatingRoomNewAdapter
        until { adapter.hasEmptyView() }   // the first page: no family of that id, no rooms
        fun reply(vararg names: String, more: Boolean) = CountryRoomListReply(0, more,
            names.mapTo(ArrayList<CountryRoom>()) { CountryRoom.CountryRoomFactory.createDefault().apply { name = it } }, names.size.toLong(), arrayListOf())
        val state = ViewModelProvider(page)[DatingFamilyRoomViewModel::class.java].viewState
        state.value = DatingFamilyRoomViewState.GetFamilyRoomSuccess(reply("one", "two", more = true), true)
        state.value = DatingFamilyRoomViewState.GetFamilyRoomSuccess(reply(more = false), false)
        assertEquals(listOf("one", "two"), adapter.data.map { it.name })
    }

    @Test
    fun aBagTakenFromTheRoomsBagIconListsItsTakers() {          // C14 grab, view takers
        val host = room.peer()
        val id = host.createRoom("bags").also { host.call(3008, "id" to it) }
        room.enter(id)
        StandIn.server.addCoins(host.userId, 30_000)
        host.call(3300, "type" to 1, "targetId" to id, "coinNum" to 30_000, "num" to 2)
        // The room's bag icon takes my share; the share shown links to the bag's takers, where I am with it (in hundreds).
        val s = room.screen
        val bag = s.findViewById<View>(R.id.clNormalRed)
        until { bag.isShown && bag.width > 0 }
        Launcher.settle(1100)   // a control takes one tap a second (on the looper's clock, which starts with the test)
        Rows.press(bag)
        val mine = s.findViewById<View>(R.id.luck_bag_me_receive_view)
        val see = s.getString(R.string.dating_lucky_bag_see_other_receive)
        until { mine.isShown && (Rows.find(mine, see)?.parent as? View)?.hasOnClickListeners() == true }   // once its animation ends
        Rows.tap(mine, see)
        var takers: RecyclerView? = null
        until { takers = Rows.fragments(s.supportFragmentManager).filterIsInstance<LuckyBagReceiveHistoryFragment>().firstOrNull()?.view?.findViewById(R.id.rv_list); takers != null }
        assertTrue("150" in Rows.texts(Rows.await(takers!!, UserInfoUtils.getInstance().userInfo!!.nickname)))
        Screens.draw(s, "lucky_bag_takers")
    }

    @Test
    fun theBagResultDialogCanBeRecreatedByTheSystem() {   // as after a configuration change: by its class name, no arguments
        val app = RuntimeEnvironment.getApplication()
        assertEquals(LuckyBagMeReceiveResultDialog::class.java,
            FragmentFactory().instantiate(app.classLoader, LuckyBagMeReceiveResultDialog::class.java.name).javaClass)
    }
}
