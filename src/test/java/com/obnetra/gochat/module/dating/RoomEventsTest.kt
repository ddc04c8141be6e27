package com.obnetra.gochat.module.dating

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.dating.adapter.DatingLivePreviewCardAdapter
import com.obnetra.gochat.module.dating.bean.BeanLiveDetail
import com.obnetra.gochat.module.dating.bean.BeanLiveDetailItem
import com.obnetra.gochat.module.dating.ui.fragment.livepreview.LivePreviewCardFragment
import com.obnetra.gochat.module.dating.utils.DatingCache
import com.obnetra.gochat.module.dating.viewmodels.DatingLiveDetailViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewState
import com.obnetra.gochat.module.dating.viewmodels.LiveDetailViewState
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewModel
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewState
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceExploreFragment
import com.google.gson.JsonArray
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.youth.banner.Banner
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.valtador.hlah.SignedIn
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
import java.io.File

/** Room events ("live previews", C21) and the explore tab's lists (C2), through the app's view models, provider and screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomEventsTest {
    private val peers = mutableListOf<Peer>()
    private val hour = 3_600_000L

    private fun peer() = Peer.signIn().also { peers += it }

    @After
    fun tearDown() = peers.forEach { it.close() }

    private fun LivePreviewViewModel.list(type: Int): List<BeanVoiceRoomActivity> {
        viewState.value = null
        refreshLivePreviewList(type)
        return (viewState.await() as LivePreviewViewState.RefreshLivePreviewListSuccess).data.items.orEmpty()
    }

    /** A peer's room event starting in [inMillis]; returns its id. */
    private fun Peer.event(desc: String, inMillis: Long = hour): Long {
        createRoom("room of $desc")
        val start = System.currentTimeMillis() + inMillis
        return call(3280, "desc" to desc, "image" to JsonArray(), "startTime" to start, "endTime" to start + hour)["data"].asJsonObject["id"].asLong
    }

    @Test
    fun myRoomEventIsCreatedWithItsCoverListedAndDeleted() {      // C21 create, browse, delete
        SignedIn.signIn()
        val room = (DatingRoomCreateViewModel().apply { createRoom(1, "Quiz room") }.viewState.await()
            as DatingRoomCreateViewState.CreateRoomSuccess).data.id
        val cover = File(RuntimeEnvironment.getApplication().cacheDir, "event.jpg").apply {
            outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val vm = LivePreviewViewModel()
        val start = System.currentTimeMillis() + hour
        vm.startCreateLivePreview("Quiz night", url = cover.path, startTime = start, endTime = start + hour)
        assertTrue(vm.viewState.await() is LivePreviewViewState.CreateLivePreviewSuccess)
        val mine = vm.list(2).single()
        assertEquals(Triple("Quiz night", room, start), Triple(mine.desc, mine.roomId, mine.startTime))
        assertTrue(mine.cover!!.startsWith("http"))
        assertTrue(mine.id in vm.list(1).map { it.id })

        val detail = DatingLiveDetailViewModel().apply { deleteLiveAction(mine.id) }
        until { detail.viewState.value is LiveDetailViewState.DelLivePreviewSuccess }
        assertFalse(mine.id in vm.list(1).map { it.id })
        assertEquals(emptyList<Long>(), vm.list(2).map { it.id })
    }

    @Test
    fun anEventThatEndsBeforeItStartsIsRefused() {                // C21 rule
        SignedIn.signIn()
        DatingRoomCreateViewModel().apply { createRoom(1, "My room") }.viewState.await()
        val vm = LivePreviewViewModel()
        val cover = File(RuntimeEnvironment.getApplication().cacheDir, "event2.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val start = System.currentTimeMillis() + hour
        vm.startCreateLivePreview("Backwards", url = cover.path, startTime = start, endTime = start - 1)
        assertTrue(vm.viewState.await() is LivePreviewViewState.Error)
        assertEquals(emptyList<Long>(), vm.list(2).map { it.id })
    }

    @Test
    fun subscribeShowsInMyListAndDetailUnsubscribeAsksFirst() { // C21 subscribe, detail, unsubscribe; others' events stay
        val me = SignedIn.signIn()
        val id = peer().event("Karaoke")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var subscribed: Pair<Long, Boolean>? = null
        AroHelper.Dating.datingProvider.subscribeLivePreview(activity, id, false) { i, un -> subscribed = i to un }
        until { subscribed != null }
        assertEquals(id to false, subscribed)
        val vm = LivePreviewViewModel()
        // "My events", subscribed tab, draws the event's card.
        val mine = Rows.host(LivePreviewCardFragment.newInstant(3))
        Rows.await(mine.findViewById(R.id.rv_live_preview_card), "Karaoke")
        assertEquals(listOf(id), (mine.findViewById<RecyclerView>(R.id.rv_live_preview_card).adapter as DatingLivePreviewCardAdapter).data.map { it.id })
        Screens.draw(mine, "live_preview_mine")

        // The event's page draws its subscribers after the event's own rows.
        AroHelper.Dating.goDatingLivePreviewDetail(id)
        val page = Launcher.launch(SignedIn.nextStarted())
        val rows = page.findViewById<RecyclerView>(R.id.rv_live)
        until { rows.childCount > 5 }
        assertEquals(listOf(me.id), (rows.adapter as BaseQuickAdapter<*, *>).data.drop(5).map { ((it as BeanLiveDetail<*>).data as BeanLiveDetailItem?)?.user?.id })
        Screens.draw(page, "live_preview_detail")
        assertTrue("Share" in Launcher.texts(page))   // its bar's share entry
        val detail = DatingLiveDetailViewModel()
        detail.deleteLiveAction(id)   // not mine: refused, still listed
        until { detail.viewState.value is LiveDetailViewState.DelLivePreviewFailed }
        assertTrue(id in vm.list(1).map { it.id })

        // Unsubscribing asks first; nothing changes until the user confirms.
        subscribed = null
        AroHelper.Dating.datingProvider.subscribeLivePreview(activity, id, true) { i, un -> subscribed = i to un }
        until { activity.supportFragmentManager.fragments.any { it is ConfirmCancelDialog && it.view != null } }
        assertEquals(listOf(id), vm.list(3).map { it.id })
        val ask = activity.supportFragmentManager.fragments.first { it is ConfirmCancelDialog }
        Rows.press(ask.requireView().findViewById(CommonR.id.tv_confirm))
        until { subscribed != null }
        assertEquals(id to true, subscribed)
        assertEquals(emptyList<Long>(), vm.list(3).map { it.id })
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
