package com.obnetra.gochat.module.dating

import android.Manifest
import android.widget.EditText
import com.obnetra.gochat.lib.common.picker.datapicker.AllDayPicker
import com.obnetra.gochat.lib.common.picker.datapicker.DateAndHourPickerFragment
import com.obnetra.gochat.lib.common.picker.datapicker.SimpleDatePicker
import com.obnetra.gochat.lib.common.picker.time.HourAndMinutePicker
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.extraType
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.dating.bean.BeanLiveDetail
import com.obnetra.gochat.module.dating.bean.BeanLiveDetailItem
import com.obnetra.gochat.module.dating.ui.fragment.livepreview.LivePreviewCardFragment
import com.obnetra.gochat.module.dating.utils.DatingCache
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceExploreFragment
import com.google.gson.JsonArray
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.youth.banner.Banner
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Room events ("live previews", C21) and the explore tab's lists (C2), through the app's view models, provider and screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomEventsTest {
    private val peers = mutableListOf<Peer>()
    private val hour = 3_600_000L

    private fun peer() = Peer.signIn().also { peers += it }

    @After
    fun tearDown() = peers.forEach { it.close() }

    /** A peer's room event starting in [inMillis]; returns its id. */
    private fun Peer.event(desc: String, inMillis: Long = hour): Long {
        createRoom("room of $desc")
        val start = System.currentTimeMillis() + inMillis
        return call(3280, "desc" to desc, "image" to JsonArray(), "startTime" to start, "endTime" to start + hour)["data"].asJsonObject["id"].asLong
    }

    /** Turns the time picker open over [screen] to [millis], as a user turns its wheels, and taps its Confirm. */
    private fun pick(screen: FragmentActivity, millis: Long) {
        val at = Calendar.getInstance().apply { timeInMillis = millis }
        var picker: View? = null
        until { picker = screen.supportFragmentManager.fragments.filterIsInstance<DateAndHourPickerFragment>().lastOrNull()?.view; picker?.isShown == true }
        picker!!.findViewById<SimpleDatePicker>(CommonR.id.dayPicker_dialog).setDate(at[Calendar.YEAR], at[Calendar.MONTH] + 1, at[Calendar.DAY_OF_MONTH])
        picker!!.findViewById<HourAndMinutePicker>(CommonR.id.hourPicker_dialog).setTime(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE])
        Rows.tap(picker!!, screen.getString(CommonR.string.tv_confirm))
    }

    @Test
    fun myRoomEventIsCreatedOnItsFormListedAndDeleted() {        // C21 create (an end before the start is refused), browse, delete
        val me = SignedIn.signIn()
        DatingRoomCreateViewModel().apply { createRoom(1, "Quiz room") }.viewState.await()
        runBlocking { AroHelper.Dating.datingProvider.requestMyRoomInfo(me.id) }   // as the Rooms tab does: the app knows my room
        StandIn.server.setLevel(me.id, "wealth", 1, 0, 100)                        // and my wealth level, which the form asks for
        ProHelper.mine.refreshUserInfo()
        until { UserInfoUtils.getInstance().userInfo?.wealth != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The events screen's Create opens the form: a text, a start and an end picked on their wheels.
        AroHelper.Dating.goDatingLivePreview()
        val home = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        Rows.tap(home.window.decorView, home.getString(R.string.dating_create))
        val form = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        form.findViewById<EditText>(R.id.et_content).setText("Quiz night")
        val start = (System.currentTimeMillis() / 60_000 + 24 * 60) * 60_000   // this time tomorrow, to the minute
        Rows.tap(form.window.decorView, form.getString(R.string.dating_live_preview_start_time))
        pick(form, start)
        val end = form.findViewById<View>(R.id.ll_end_time)                     // shown once a start is picked
        until { end.isShown && end.height > 0 }
        Rows.tap(end, form.getString(R.string.dating_live_preview_end_time))
        pick(form, start - hour)                                                // before the start: refused, the picker stays
        assertEquals(form.getString(R.string.dating_live_preview_end_time_cannot_less_than_start_time), Rows.toast())
        assertFalse(form.findViewById<View>(R.id.tv_create).isEnabled)
        Screens.draw(form.supportFragmentManager.fragments.filterIsInstance<DateAndHourPickerFragment>().last().requireView(), "live_preview_time_picker")
        pick(form, start + hour)
        Screens.draw(form, "live_preview_create")
        Rows.tap(form.window.decorView, form.getString(com.valtador.hlah.R.string.layout_create))
        until { form.isFinishing }
        // My events' Created tab draws it; its page shows its times, and the page's Delete asks, then deletes it.
        Rows.tap(home.window.decorView, home.getString(R.string.dating_live_preview_mine))
        Rows.tap(home.window.decorView, home.getString(R.string.dating_live_preview_mine_create))
        val created = Rows.fragments(home.supportFragmentManager).filterIsInstance<LivePreviewCardFragment>()
            .first { it.arguments?.extraType == 2 }.requireView().findViewById<RecyclerView>(R.id.rv_live_preview_card)
        Rows.press(Rows.await(created, "Quiz night"))
        val page = Launcher.launch(SignedIn.nextStarted())
        until { MTimeUtils.getLiveActTimeRang(start, start + hour) in Launcher.texts(page) }
        Rows.tap(page.window.decorView, page.getString(CommonR.string.dating_live_preview_state_delete))
        Rows.choose(page, page.getString(CommonR.string.common_delete))
        until { page.isFinishing && Rows.texts(created).none { "Quiz night" in it } }
    }

    @Test
    fun aDayPickerBuiltInCodeOpensAtTodayOfThisYear() {
        val app = RuntimeEnvironment.getApplication()
        val today = Calendar.getInstance()
        val (month, day) = today[Calendar.MONTH] + 1 to today[Calendar.DAY_OF_MONTH]
        val picker = AllDayPicker(app)
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_YEAR), picker.dataList.size)
        assertEquals("$month${app.getString(CommonR.string.datepicker_month)}$day${app.getString(CommonR.string.datepicker_day)}" +
            AllDayPicker.dateToWeek("${today[Calendar.YEAR]}-$month-$day"), picker.selectedDay)
    }

    @Test
    fun subscribeShowsInMyListAndDetailUnsubscribeAsksFirst() { // C21 subscribe, detail, unsubscribe; others' events offer no Delete
        val me = SignedIn.signIn()
        peer().event("Karaoke")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The events list's card offers Subscribe; tapping it subscribes me.
        val all = Rows.host(LivePreviewCardFragment.newInstant(1))
        val subscribe = all.getString(CommonR.string.dating_live_preview_state_subscribe)
        val subscribed = all.getString(CommonR.string.dating_live_preview_state_subscribed)
        Rows.tap(Rows.await(all.findViewById(R.id.rv_live_preview_card), "Karaoke"), subscribe)
        until { subscribed in Rows.texts(Rows.await(all.findViewById(R.id.rv_live_preview_card), "Karaoke")) }
        // "My events", subscribed tab, draws the event's card.
        val mine = Rows.host(LivePreviewCardFragment.newInstant(3))
        val card = Rows.await(mine.findViewById(R.id.rv_live_preview_card), "Karaoke")
        Screens.draw(mine, "live_preview_mine")

        // The card opens the event's page, which draws its subscribers after the event's own rows and offers no Delete.
        Rows.press(card)
        val page = Launcher.launch(SignedIn.nextStarted())
        val rows = page.findViewById<RecyclerView>(R.id.rv_live)
        until { rows.childCount > 5 }
        assertEquals(listOf(me.id), (rows.adapter as BaseQuickAdapter<*, *>).data.drop(5).map { ((it as BeanLiveDetail<*>).data as BeanLiveDetailItem?)?.user?.id })
        Screens.draw(page, "live_preview_detail")
        assertTrue("Share" in Launcher.texts(page))   // its bar's share entry
        assertFalse(page.getString(CommonR.string.dating_live_preview_state_delete) in Launcher.texts(page))

        // Its Subscribed asks first; nothing changes until the user confirms.
        Rows.tap(page.window.decorView, subscribed)
        val unsubscribe = page.getString(R.string.dating_live_preview_unsubscribe)
        until { Rows.dialog(page)?.let { Rows.find(it, unsubscribe) } != null }
        assertTrue(subscribed in Launcher.texts(page))
        Rows.press(Rows.dialog(page)!!.findViewById(CommonR.id.tv_confirm))   // its title says Unsubscribe too
        until { subscribe in Launcher.texts(page) }
    }

    @Test
    fun exploreTabShowsPkRoomsAndTheNextEvents() {               // C2, through the explore tab itself
        SignedIn.signIn()
        val host = peer()
        val pkRoom = host.createRoom("pk room ${host.userId}")
        host.call(3070, "roomId" to pkRoom, "title" to "Who sings best", "duration" to 600, "userIds" to JsonArray())
        val quiet = peer().createRoom("quiet room")
        val id = peer().event("Soon event", inMillis = 60_000)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DatingVoiceExploreFragment()).commitNow()
        val banner = activity.findViewById<Banner<*, *>>(R.id.pk_banner)
        fun pkRooms() = banner.adapter.let { a -> (0 until a.realCount).map { (a.getData(it) as CountryRoom).id } }
        until { pkRoom in pkRooms() && "Soon event" in Launcher.texts(activity) }
        assertFalse(quiet in pkRooms())
        // The tab also notes when the newest event was made (checkVoiceRoomActivityHasNew).
        val created = host.call(3285, "id" to id)["data"].asJsonObject["info"].asJsonObject["createTime"].asLong
        until { DatingCache.getVoiceRoomNewActivity()?.timestamp == created }
    }
}
