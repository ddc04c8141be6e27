package com.obnetra.gochat.module.dating

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.api.arouter.gcenum.VoiceRoomMicApplyOp
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appReadPermission
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.module.dating.adapter.voice.message.VCBoxGameMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCMulPKMessageItem
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatGameAdapter
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingVoiceRecommendFragment
import com.obnetra.gochat.module.dating.ui.luckybag.LuckyBagCreateDialog
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.GoVoiceChatConfig
import com.obnetra.gochat.module.dating.utils.voice.float_.BoxRoomFloat
import com.obnetra.gochat.module.dating.utils.voice.float_.RedRoomFloat
import com.obnetra.gochat.module.dating.viewmodels.ApplyMicViewModel
import com.obnetra.gochat.module.dating.viewmodels.ApplyMicViewState
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState
import com.obnetra.gochat.module.dating.widget.BoxView
import com.obnetra.gochat.module.dating.widget.voice.VoiceChatInputView
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomPersonalProfileDialog
import com.obnetra.gochat.module.dating.widget.LuckyBagMeReceiveView
import com.obnetra.gochat.module.message.ui.dialog.Pk2RoomEndDialog
import com.valtador.game.ui.dialog.BoxGameRewardDialog
import com.valtador.gift.ui.GiftPanelFragment
import com.valtador.game.ui.dialog.Pk2Fragment
import com.valtador.game.ui.dialog.Pk2InviteDialog
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.lib.games.R as GamesR
import com.valtador.gift.R as GiftR
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.ui.MainActivity
import com.valtador.hlah.awaitOnMain
import com.valtador.props.widget.admission.CusAdmissionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.net.HttpURLConnection
import java.net.URL

/** The operators' box game and PK game, offered in every room while a test runs (RoomPeers.withRoomGame). */
private const val BOX_GAME = """{"id":90,"name":"Box","url":"box","gt":2}"""
private const val LUCKY_BAG_GAME = """{"id":96,"name":"Lucky bag","url":"luckybag","gt":2}"""
private const val PK_GAME = """{"id":91,"name":"PK","url":"pk","gt":2}"""

/** Voice rooms (JOBS C1, C4, C6-C9, C14, C16, C18, C20, C24, J1 gifts, and I7 team PKs) through the app's screens, view models and VoiceChatHelper, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceRoomTest {
    private val helper get() = VoiceChatHelper.instance
    @get:Rule val peers = RoomPeers()

    private fun peer() = peers.peer()
    private val screen get() = peers.screen

    /** Entering a room is debounced for 2 s under one key, in a static map that outlives a test while each test's clock
     *  starts again; an earlier test's entry would turn this test's away. */
    private fun forgetEntryDebounce() =
        (DebouncingUtils::class.java.getDeclaredField("KEY_MILLIS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Signs in, creates my room and enters it (RoomPeers.enter). */
    private fun enterMyRoom(name: String = "My room"): Long = peers.enter(name = name)

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun hotRoomListShowsOccupiedRoomsOnly() {           // C1
        SignedIn.signIn()
        AppLifeCycleManager.onAccountMain()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, *appWriteReadPermission)
        val host = peer()
        val name = "busy room ${System.nanoTime()}"
        val busy = host.createRoom(name).also { host.call(3008, "id" to it) }
        val empty = "empty room ${System.nanoTime()}".also { peer().createRoom(it) }
        // The dating tab's first page draws the hot rooms, the busy one and not the empty one; tapping it enters it.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("key_type", "dating")).setup().get()
        fun page() = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DatingVoiceRecommendFragment>().firstOrNull()?.view
        until { page() != null }
        val list = page()!!.findViewById<RecyclerView>(R.id.rv_room_list)
        Rows.await(list, name)
        assertFalse(empty in Rows.texts(list))
        // The tabs' words (the selected one white) lie on the header's top background.
        val top = home.findViewById<View>(R.id.view_top_bg)
        val tab = Rows.find(home.findViewById(R.id.magic_indicator), home.getString(R.string.dating_tab_recommend))!!
        fun View.box() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        assertTrue(top.background != null && tab.width > 0 && top.box().contains(tab.box()))
        Screens.draw(home, "voice_recommend")
        forgetEntryDebounce()
        Rows.tap(list, name)
        assertEquals(VoiceChatActivity::class.java.name, SignedIn.nextStarted().component!!.className)
        assertEquals(busy, helper.voiceChatId)
    }

    @Test
    fun followedAndRecentRoomsListWhatIFollowedAndVisited() {   // C4 (follow from the room info, C10)
        SignedIn.signIn()
        val followed = peer().createRoom("followed room")
        val visited = peer().createRoom("visited room")
        val info = DatingRoomInfoViewModel().apply { followRoom(followed, false) }
        assertTrue(info.viewState.await() is DatingRoomInfoViewState.FollowRoomSuccess)
        assertFalse(awaitOnMain { helper.joinVoiceRoom(GoVoiceChatConfig(visited, 1)) })
        // "My room" (the rooms tab's own entry) draws the visited room on its Recent tab and the followed one on its Following tab.
        AroHelper.go("/i_dating/me")
        val mine = Launcher.launch(SignedIn.nextStarted())
        fun lists(v: View): List<View> = if (v.id == R.id.rv_room_list) listOf(v) else (v as? ViewGroup)?.children?.flatMap { lists(it) }?.toList().orEmpty()
        until { lists(mine.window.decorView).map { Rows.texts(it) }.count { it.isNotEmpty() } == 2 }
        val (recent, following) = lists(mine.window.decorView).map { Rows.texts(it) }
        assertTrue("visited room" in recent && "followed room" !in recent)
        assertTrue("followed room" in following && "visited room" !in following)
        Screens.draw(mine, "my_room")
    }

    @Test
    fun createAndEnterMyRoom() {                        // C6, C7
        SignedIn.signIn()
        AppLifeCycleManager.onAccountMain()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, *appReadPermission, *appWriteReadPermission)
        // With no room yet, "My room"'s avatar is the create icon: tapping it makes my room and enters it.
        AroHelper.go("/i_dating/me")
        val mine = Launcher.launch(SignedIn.nextStarted())
        forgetEntryDebounce()
        Rows.press(mine.findViewById(R.id.crav_room_avatar))
        assertEquals(VoiceChatActivity::class.java.name, SignedIn.nextStarted().component!!.className)
        val id = helper.voiceChatId
        val name = mine.getString(R.string.dating_who_room, UserInfoUtils.getInstance().userInfo!!.nickname)
        assertEquals(name, helper.info!!.name)
        assertTrue(helper.isOwner)
        assertEquals(12, helper.micList.size)
        assertTrue(helper.micList.all { it.info == null })
        // "My room" now shows my room by its name; tapping it enters that one room again.
        until { Rows.find(mine.window.decorView, name) != null }
        Screens.draw(mine, "my_room_made")
        forgetEntryDebounce()
        Launcher.settle(1100)   // the row takes one tap a second
        Rows.tap(mine.window.decorView, name)
        assertEquals(VoiceChatActivity::class.java.name, SignedIn.nextStarted().component!!.className)
        assertEquals(id, helper.voiceChatId)
    }

    @Test
    fun aRoomIOpenAsTheListsDoShowsItsScreenAndTheFloatOpensItAgain() {  // C7 entry (ProHelper.dating.goVoiceChat), C18 back from the float
        SignedIn.signIn()
        AppLifeCycleManager.onAccountMain()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, *appWriteReadPermission)
        val id = peer().createRoom("listed room")
        forgetEntryDebounce()
        awaitOnMain { ProHelper.dating.goVoiceChat(app, id, 1) }
        assertEquals(VoiceChatActivity::class.java.name, SignedIn.nextStarted().component!!.className)
        assertEquals(id, helper.voiceChatId)
        forgetEntryDebounce()
        awaitOnMain { helper.goVoiceChat(app, id, helper.voiceRoomType) }   // the float's tap: the room I am in
        assertEquals(VoiceChatActivity::class.java.name, SignedIn.nextStarted().component!!.className)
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
        // The seat grid spans the room; tapping the empty fourth seat offers to take it.
        val seats = screen.findViewById<ViewGroup>(R.id.gt_mic)
        until { seats.childCount == 12 && seats.width > 0 }
        assertTrue(seats.width >= screen.window.decorView.width * 9 / 10)
        Rows.press(seats.getChildAt(3).findViewById(R.id.cl_mic_container))
        until { Rows.dialog(screen) != null }
        Rows.tap(Rows.dialog(screen)!!, screen.getString(R.string.dating_up_mic))
        until { helper.isInMic && helper.getNowMicId() == 3 }
        Screens.draw(screen, "room_seats")
        val guest = peer().apply { call(3008, "id" to id) }
        assertEquals(1016, guest.call(3020, "roomId" to id, "pos" to 3)["code"].asInt)   // the seat is taken
        // Tapping my own seat opens my card, whose Down mic takes me off the seat.
        Launcher.settle(1100)   // the seat takes one tap a second
        Rows.press(seats.getChildAt(3).findViewById(R.id.cl_mic_container))
        val down = screen.getString(R.string.dating_down_mic)
        var card: View? = null
        until { card = screen.supportFragmentManager.fragments.filterIsInstance<VoiceRoomPersonalProfileDialog>().lastOrNull()?.view; card?.let { Rows.find(it, down) } != null }
        Launcher.settle(1100)
        Rows.tap(card!!, down)
        until { !helper.isInMic && helper.getNowMicId() == null }
        assertEquals(200, guest.call(3020, "roomId" to id, "pos" to 3)["code"].asInt)
    }

    @Test
    fun aMicPermissionIRefuseKeepsMeOffTheSeatWithItsTip() {  // C8: going up asks for the microphone first
        val id = enterMyRoom()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        seatMenu(1, R.string.dating_up_mic)
        var asked: ShadowActivity.PermissionsRequest? = null
        until { asked = shadowOf(screen).lastRequestedPermission; asked?.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true }
        screen.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        until { screen.supportFragmentManager.fragments.any { it is ConfirmCancelDialog } }
        val guest = peer().apply { call(3008, "id" to id) }
        assertEquals(200, guest.call(3020, "roomId" to id, "pos" to 1)["code"].asInt)   // the seat I asked for is still free
    }

    /** Taps seat [pos] of the room's seat grid, then the word [choice] of the menu it opens. */
    private fun seatMenu(pos: Int, choice: Int) {
        val seats = screen.findViewById<ViewGroup>(R.id.gt_mic)
        until { seats.childCount == 12 && seats.width > 0 && Rows.dialog(screen) == null }
        Launcher.settle(300)   // a seat takes one tap a second (on the looper's clock, which starts with the test)
        Rows.press(seats.getChildAt(pos).findViewById(R.id.cl_mic_container))
        until { Rows.dialog(screen)?.let { Rows.find(it, screen.getString(choice)) } != null }
        Rows.tap(Rows.dialog(screen)!!, screen.getString(choice))
    }

    @Test
    fun ownerLocksAndMutesSeats() {                     // C8
        val id = enterMyRoom()
        seatMenu(5, R.string.dating_close_mic)
        until { helper.micList[5].posInfo.lock }
        val guest = peer().apply { call(3008, "id" to id) }
        assertEquals(1017, guest.call(3020, "roomId" to id, "pos" to 5)["code"].asInt)   // locked seats take no one
        seatMenu(5, R.string.dating_open_mic)
        until { !helper.micList[5].posInfo.lock }
        seatMenu(2, R.string.dating_up_mic)
        until { helper.getNowMicId() == 2 }
        // On the mic, the bottom bar's microphone mutes and unmutes me.
        val microphone = screen.findViewById<View>(R.id.lt_bottom).findViewById<View>(R.id.iv_microphone)
        until { microphone.isShown && microphone.width > 0 }
        Rows.press(microphone)
        until { helper.isMuteMicrophone && helper.micList[2].posInfo.isMicMute }
        Launcher.settle(1100)   // the button takes one tap a second
        Rows.press(microphone)
        until { !helper.isMuteMicrophone }
    }

    @Test
    fun roomChatIsSentAndReceived() {                   // C9
        val id = enterMyRoom()
        val guest = peer().apply { call(3008, "id" to id) }
        // The bottom bar's say-something opens the room's input (on the keyboard's height, which the host does not show).
        val say = screen.findViewById<TextView>(R.id.bt_content)
        until { say.isShown && say.width > 0 }
        Rows.press(say)
        val input = screen.findViewById<VoiceChatInputView>(R.id.view_input)
        input.onSoftInputChanged(screen.window.decorView.height / 3)
        val text = input.findViewById<EditText>(R.id.et_input_text)
        until { text.isShown && text.width > 0 }
        text.setText("hello room")
        Rows.press(input.findViewById(R.id.textSend))
        guest.awaitPush { it["target"].asLong == id && it["content"].asString.contains("\"hello room\"") }
        // With the keyboard closed again, the room's chat draws my message.
        input.onSoftInputChanged(0)
        until { !input.isShown }
        Rows.await(screen.findViewById(R.id.rv_message), "hello room")
        Screens.draw(screen, "room_chat_sent")
        guest.say(id, "hi owner")
        Rows.await(screen.findViewById(R.id.rv_message), "hi owner")   // the guest's message, drawn in the room's chat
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

    @Test
    fun aGuestWearingAnEntryEffectIsShownWithItOnce() {  // C24
        val src = "${StandIn.server.httpUrl()}/props/entry103.pag"
        (URL(src).openConnection() as HttpURLConnection).run { requestMethod = "PUT"; doOutput = true; outputStream.use { it.write("PAG".toByteArray()) }; responseCode }
        StandIn.server.addCatalogueItem("/item/sync", """{"id":103,"name":"Comet","type2":1003,"resourceSrc":"$src","status":1}""")
        val id = enterMyRoom()
        Launcher.settle()                               // the screen sets its entry queue up a second after it opens
        val guest = peer().apply { call(10, "nickname" to "Rider") }
        StandIn.server.addCoins(guest.userId, 1500)
        assertEquals(200, guest.call(3601, "productId" to 103, "target" to guest.userId)["code"].asInt)
        val bagId = guest.call(3604, "type" to 1)["data"].asJsonObject["list"].asJsonArray.single().asJsonObject["id"].asLong
        guest.call(3605, "id" to bagId, "use" to true)
        val shown = mutableListOf<CharSequence?>()     // what each effect said when it was taken down
        screen.findViewById<CusAdmissionView>(R.id.cusAdmissionView).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {}
            override fun onChildViewRemoved(parent: View, child: View) { shown += child.findViewById<TextView>(R.id.tvNewNickname)?.text }
        })
        guest.call(3008, "id" to id)
        until { shown.isNotEmpty() }
        Launcher.settle()
        assertEquals(1, shown.size)
        assertTrue(shown.single().toString().contains("Rider"))
    }

    @Test
    fun aGiftGivenInTheRoomIsShownToEveryoneInIt() {     // C24
        val id = enterMyRoom()
        val me = helper.ownerId!!
        val guest = peer().apply { call(3008, "id" to id) }
        StandIn.server.addCoins(me, 1000)
        val rose = SignedIn.gift { it.coin == 1000L }
        val param = BeanSendGiftParam(giftType = 3, giftId = rose.id, gift = rose, roomId = id, micUsers = listOf(MicPosUser(userId = guest.userId)))
        assertTrue(awaitOnMain { ProHelper.message.sendGiftInVoice(param) }.ok)
        guest.awaitPush { it["msgType"].asInt == 83 && it["from"].asLong == me }
        until { peers.chat.any { it.imMessage.msgType == MOMessageType.GROUP_GIFT_V2 && it.imMessage.from == me } }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aGiftFromThePanelArmsItsComboAndShowsInTheBarrage() {   // J1
        val id = enterMyRoom()
        val guests = listOf(1, 2).map { pos -> peer().apply { call(3008, "id" to id); call(3020, "roomId" to id, "pos" to pos) } }
        until { guests.all { g -> helper.micList.any { it.info?.id == g.userId } } }
        // Each guest's seat shows their name.
        val seats = screen.findViewById<ViewGroup>(R.id.gt_mic)
        guests.forEachIndexed { i, g -> until { "user${g.userId}" in Rows.texts(seats.getChildAt(i + 1)) } }
        val rose = SignedIn.gifts { it.type == 1 }.minBy { it.coin }   // the panel's first gift
        StandIn.server.addCoins(helper.ownerId!!, rose.coin * 4)
        // The room's gift icon opens the panel.
        val icon = screen.findViewById<View>(R.id.iv_gift)
        assertTrue(icon.isShown && icon.width > 0)
        Rows.press(icon)
        lateinit var panel: GiftPanelFragment
        until { screen.supportFragmentManager.fragments.filterIsInstance<GiftPanelFragment>().firstOrNull { it.view != null }?.also { panel = it } != null }
        Launcher.settle(500)
        // Its target picker draws both guests on the mic, selected.
        val targets = panel.requireView().findViewById<RecyclerView>(GiftR.id.rv_wheat)
        until { targets.childCount == 2 }
        assertTrue(targets.children.all { it.findViewById<View>(GiftR.id.iv_avatar_ring).visibility == View.VISIBLE })
        Screens.draw(screen, "room_gift_panel")
        val barrage = screen.findViewById<ViewGroup>(R.id.bgl_view)
        // The rows the barrage draws with a size (each shows for about 2 s): sender and count.
        val drawn = mutableSetOf<String>()
        barrage.viewTreeObserver.addOnPreDrawListener {
            barrage.children.filter { it.isShown && it.width > 0 && it.height > 0 }.forEach {
                drawn += "${it.findViewById<TextView>(GiftR.id.tv_sender).text} ${it.findViewById<TextView>(GiftR.id.tv_combo_count).text}"
            }
            true
        }
        fun awaitRow(sender: String, count: String) = try { until { "$sender $count" in drawn } } catch (e: IllegalStateException) {
            throw AssertionError("no barrage row \"$sender $count\" in $drawn")
        }
        Rows.tap(panel.requireView(), "Send")
        // The panel closes on the send, and the room's combo button arms.
        val combo = screen.findViewById<View>(R.id.cusGiftComboView)
        until { combo.isShown }
        // The barrage's row for the gift to both names its sender and counts one gift to each; the combo sends it again.
        val me = UserInfoUtils.getInstance().userInfo!!.nickname
        awaitRow(me, "x2")
        Rows.press(combo.findViewById(GiftR.id.lav_combo))
        awaitRow(me, "x4")
        // A guest's gift to the other guest shows in my barrage too.
        guests[0].call(510, "giveType" to 3, "id" to rose.id, "num" to 1, "gift" to Gson().toJsonTree(rose), "combo" to 1, "roomId" to id,
            "micUsers" to JsonArray().apply { add(Gson().toJsonTree(MicPosUser(pos = 2, userId = guests[1].userId, combo = 1))) })
        awaitRow("user${guests[0].userId}", "x1")
        // The room's chat draws that gift's row under the guest's name.
        val chat = screen.findViewById<RecyclerView>(R.id.rv_message)
        val sent = screen.getString(R.string.dating_send_simple)
        until { chat.scrollToPosition(chat.adapter!!.itemCount - 1)
            chat.children.any { row -> Rows.texts(row).let { "user${guests[0].userId}" in it && it.any { t -> t.startsWith(sent) } } } }
        Screens.draw(screen, "room_gift_rows")
    }

    @Test
    fun aLuckyBagInMyRoomIsQueuedAndTakenOnceAndOneISendReachesTheRoom() = peers.withRoomGame(LUCKY_BAG_GAME) {       // C14
        val id = enterMyRoom()
        val me = helper.ownerId!!
        val guest = peer().apply { call(3008, "id" to id) }
        StandIn.server.addCoins(guest.userId, 2000)
        assertEquals(200, guest.call(3300, "type" to 1, "targetId" to id, "coinNum" to 2000, "num" to 2)["code"].asInt)
        until { helper.redListCountDownQueue?.nowNormalRed != null }
        // My chat draws the bag's message, whose words "room" are a link (a span of its text) that takes the bag.
        val word = screen.getString(R.string.dating_lucky_bag_message_room)
        val message = Rows.await(screen.findViewById(R.id.rv_message), word).findViewById<TextView>(R.id.tv_content)
        assertTrue(message.isShown && message.width > 0 && message.height > 0)
        val at = message.text.indexOf(word)
        (message.text as Spanned).getSpans(at, at + word.length, ClickableSpan::class.java).single().onClick(message)
        until { helper.redListCountDownQueue?.nowNormalRed == null }
        assertTrue(screen.findViewById<LuckyBagMeReceiveView>(R.id.luck_bag_me_receive_view).isShown)
        guest.awaitPush { it["msgType"].asInt == 701 && it["from"].asLong == me }
        assertEquals(Pair(0L, 1000L), StandIn.server.coins(guest.userId) to StandIn.server.coins(me))
        // The room's lucky-bag game opens the bag panel; I choose 20 shares and send the first coin choice.
        StandIn.server.addCoins(me, 200000)
        val games = screen.findViewById<RecyclerView>(R.id.rv_game)
        var icon: View? = null
        until { icon = (games.adapter as VoiceChatGameAdapter).data.indexOfFirst { it.url == "luckybag" }
            .let { games.findViewHolderForAdapterPosition(it)?.itemView?.findViewById(R.id.qiv_game_photo) }; icon?.isShown == true && icon!!.width > 0 }
        Rows.press(icon!!)
        var panel: View? = null
        until { panel = screen.supportFragmentManager.fragments.filterIsInstance<LuckyBagCreateDialog>().firstOrNull()?.view; panel?.let { Rows.find(it, "Send") } != null }
        Launcher.settle(500)   // the panel's pages lay out
        Rows.tap(panel!!, "20")
        Screens.draw(screen, "room_lucky_bag_edit")
        Rows.tap(panel!!, "Send")
        val sent = guest.awaitPush { it["msgType"].asInt == 700 && it["from"].asLong == me }
        val sentBag = JsonParser.parseString(sent["content"].asString).asJsonObject["id"].asLong
        val detail = guest.call(3301, "id" to sentBag)["data"].asJsonObject["bag"].asJsonObject
        assertEquals(20L to 200000L, detail["totalNum"].asLong to detail["totalCoinNum"].asLong)
        until { panel!!.isShown.not() }
        assertEquals(1000L, StandIn.server.coins(me))
    }

    @Test
    fun aWorldLuckyBagInAnotherRoomFloatsOverMine() {   // C14 world bag
        enterMyRoom()
        val host = peer()
        val bagRoom = host.createRoom("Bag room")
        val shown = mutableListOf<View>()   // the float is there only while its 1 s animation plays
        screen.findViewById<FrameLayout>(R.id.flFloat).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += child }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        StandIn.server.addCoins(host.userId, 30000)
        assertEquals(200, host.call(3300, "type" to 2, "targetId" to bagRoom, "coinNum" to 30000, "num" to 5)["code"].asInt)
        until { shown.any { it is RedRoomFloat && it.findViewById<TextView>(R.id.tvCoin).text.toString() == "300" } }
    }

    @Test
    fun aBoxAboutToOpenInAnotherRoomFloatsOverMine() = peers.withRoomGame(BOX_GAME) {  // C20
        enterMyRoom()
        until { helper.totalGameList?.games?.any { it.url == "box" } == true }
        val host = peer()
        val lucky = host.createRoom("Lucky room")
            peer().gift(host.userId, lucky, 100000)      // fills the first box of that room
        val float = screen.findViewById<FrameLayout>(R.id.flFloat)
        until { float.children.any { it is BoxRoomFloat } }
        assertEquals("Lucky room", float.findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun aGiftInMyRoomFillsItsBoxOnTheScreen() = peers.withRoomGame("""{"id":90,"name":"Box","url":"box","gt":2,"ext":"{\"boxId\":1,\"curCoin\":0,\"coinThreshold\":1000,\"boxNum\":3}"}""") {  // C16 treasure box
        val id = enterMyRoom()
        val box = screen.findViewById<BoxView>(R.id.box_view)
        until { box.data != null }
        peer().apply { call(3008, "id" to id) }.gift(helper.ownerId!!, id, 100)
        until { JsonUtils.getDataJson<GameBoxProgressData>(box.data!!.ext)?.curCoin == 100L }
    }

    @Test
    fun aBoxMyGiftsFillOpensWithMyRewardAndItsWinnersInTheChat() = peers.withRoomGame(BOX_GAME) {  // I6 / C16: the box opens 10 s after it fills
        val id = enterMyRoom()
        until { helper.totalGameList?.games?.any { it.url == "box" } == true }
        val me = helper.ownerId!!
        val guest = peer().apply { call(3008, "id" to id) }
        StandIn.server.addCoins(me, 100000)
        val heart = SignedIn.gift { it.coin == 10000L }
        val param = BeanSendGiftParam(giftType = 3, giftId = heart.id, num = 10, gift = heart, roomId = id, micUsers = listOf(MicPosUser(userId = guest.userId)))
        assertTrue(awaitOnMain { ProHelper.message.sendGiftInVoice(param) }.ok)
        until { peers.chat.any { it is VCBoxGameMessageItem } && screen.supportFragmentManager.fragments.any { it is BoxGameRewardDialog } }
    }

    @Test
    fun aTeamPkIStartShowsOverTheSeatsUntilIEndItWithItsResultInTheChat() = peers.withRoomGame(PK_GAME) {  // I7 multi-player PK2
        val id = enterMyRoom()
        until { helper.totalGameList?.games?.any { it.url == "pk" } == true }
            GameViewModel().pK2MultiplayerCreate(id, 180)                      // as Pk2CreateDialog's start button
        until { helper.isRoomPK2Playing && screen.findViewById<View>(R.id.room_pk2_contributor).visibility == View.VISIBLE }
        Rows.press(screen.findViewById(com.obnetra.gochat.module.message.R.id.tv_end_pk))
        var confirm: Pk2RoomEndDialog? = null
        until { confirm = screen.supportFragmentManager.fragments.filterIsInstance<Pk2RoomEndDialog>().firstOrNull(); confirm?.view != null }
        Rows.press(confirm!!.requireView().findViewById(com.obnetra.gochat.module.message.R.id.fl_end))
        until { !helper.isRoomPK2Playing && peers.chat.any { it is VCMulPKMessageItem } }
        // The room's chat draws the result at its end: each side with its score.
        val chat = screen.findViewById<RecyclerView>(R.id.rv_message)
        until { chat.scrollToPosition(chat.adapter!!.itemCount - 1); chat.findViewById<View>(R.id.ivLeftStatus)?.isShown == true }
        Screens.draw(screen, "room_team_pk_result")
    }

    @Test
    fun aTeamPkRunningWhenIEnterShowsOverTheSeatsWithoutMyEndButton() = peers.withRoomGame(PK_GAME) {  // I7: joining during a team PK
        val host = peer()
        val id = host.createRoom("PK room").also { host.call(3008, "id" to it) }
        assertEquals(200, host.call(3220, "roomId" to id, "duration" to 180)["code"].asInt)
        peers.enter(id)
        until { helper.isRoomPK2Playing && screen.findViewById<View>(R.id.room_pk2_contributor).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(com.obnetra.gochat.module.message.R.id.tv_end_pk).visibility)
    }

    @Test
    fun aPk2InviteToMeOnTheMicOpensItsDialogAndAcceptingStartsThePk() = peers.withRoomGame(PK_GAME.replace("}", ""","ext":"{}"}""")) {  // I7 PK2 invitation (games message 1504)
        val id = enterMyRoom()
        until { helper.totalGameList?.games?.any { it.url == "pk" } == true }
        seatMenu(1, R.string.dating_up_mic)   // on the mic, the invite is accepted at once (else Pk2UpMicDialog first)
        until { helper.getNowMicId() == 1 }
        val rival = peer().apply { call(3008, "id" to id) }
        rival.call(3080, "roomId" to id, "duration" to 180, "userIds" to JsonArray().apply { add(helper.ownerId!!) })
        var invite: Pk2InviteDialog? = null
        var accept: View? = null
        until { invite = screen.supportFragmentManager.fragments.filterIsInstance<Pk2InviteDialog>().firstOrNull(); accept = invite?.view?.findViewById(GamesR.id.fl_pk_invite_accept); accept != null }
        Rows.press(accept!!)
        until { invite!!.view == null }
        val going = rival.call(3082, "roomId" to id)["data"].asJsonObject["items"].asJsonArray.single().asJsonObject
        assertEquals(listOf(rival.userId, helper.ownerId!!), listOf(going["leftId"].asLong, going["rightId"].asLong))
        // The PK's start (the server's room push) opens its board over the room: the two sides, the timer, each side's send-gift button.
        fun board() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<Pk2Fragment>().firstOrNull()?.view
        until { board()?.findViewById<View>(GamesR.id.ftv_count_down)?.isShown == true }
        assertTrue(board()!!.findViewById<View>(GamesR.id.tv_right_send_gift).isShown)
        Screens.draw(screen, "room_pk2")
    }

    @Test
    fun aGuestWhoAppliesAndAGuestIInviteGoOnTheMic() {  // C8 apply & approve, invite & accept
        val id = enterMyRoom()
        val applicant = peer().apply { call(3008, "id" to id) }
        assertEquals(200, applicant.call(3031, "roomId" to id)["code"].asInt)
        until { helper.getMicApplyNum() == 1 }
        val apply = ApplyMicViewModel().apply { getApplyMicList(id) }   // as ApplyUpMicDialog opens (no control of the room opens it)
        assertEquals(listOf(applicant.userId), (apply.viewState.await() as ApplyMicViewState.ApplyMicList).applyList.map { it.id })
        apply.onMicOperate(id, applicant.userId, VoiceRoomMicApplyOp.vrmao_agree.type)
        until { helper.findMicPosByUserId(applicant.userId) != null && helper.getMicApplyNum() == 0 }
        applicant.awaitPush { it["content"].asString.contains("70241") }
        // A guest's message in my chat opens their card on a tap; its Invite to mic invites them.
        val invited = peer().apply { call(3008, "id" to id); say(id, "pick me") }
        Rows.press(Rows.await(screen.findViewById(R.id.rv_message), "pick me").findViewById(R.id.tv_content))
        val invite = screen.getString(com.valtador.hlah.R.string.layout_user_up_mic)
        var card: View? = null
        until { card = screen.supportFragmentManager.fragments.filterIsInstance<VoiceRoomPersonalProfileDialog>().lastOrNull()?.view; card?.let { Rows.find(it, invite) } != null }
        Launcher.settle(1100)   // the card's buttons take one tap a second
        Rows.tap(card!!, invite)
        invited.awaitPush { it["content"].asString.contains("70500") && it["from"].asLong == helper.ownerId }
        assertEquals(200, invited.call(3029, "roomId" to id, "pos" to 0, "reject" to false)["code"].asInt)
        until { helper.findMicPosByUserId(invited.userId) != null }
    }

    @Test
    fun iMoveMySeatButNoOneMovesOntoALockedOrTakenSeat() {   // C8 move
        val id = enterMyRoom()
        val guest = peer().apply { call(3008, "id" to id); call(3020, "roomId" to id, "pos" to 4) }
        seatMenu(2, R.string.dating_up_mic)
        until { helper.getNowMicId() == 2 }
        seatMenu(5, R.string.dating_close_mic)
        until { helper.micList[5].posInfo.lock }
        assertEquals(1017, guest.call(3026, "roomId" to id, "pos" to 4, "targetPos" to 5)["code"].asInt)
        assertEquals(1016, guest.call(3026, "roomId" to id, "pos" to 4, "targetPos" to 2)["code"].asInt)
        // Another empty seat's menu, now that I am on the mic, moves me there.
        seatMenu(7, R.string.dating_move_mic)
        until { helper.getNowMicId() == 7 && helper.micList[2].info == null }
        guest.awaitPush { it["content"].asString.contains("70600") && it["from"].asLong == helper.ownerId }
    }
}
