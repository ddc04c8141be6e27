package com.obnetra.gochat.module.dating

import android.view.View
import com.google.gson.JsonArray
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obnetra.gochat.module.message.R as MessageR
import com.obnetra.gochat.module.dating.dialog.DatingRoomDataDialog
import com.obnetra.gochat.module.dating.dialog.DatingRoomInfoDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceNameEditDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomEditAnnouncementDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceSettingDialog
import androidx.recyclerview.widget.RecyclerView
import com.valtador.gift.R as GiftR
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceBottomConfirmCancelDialog
import com.obnetra.gochat.module.dating.ui.fragment.roomblack.RoomBlackFragment
import com.obnetra.gochat.module.dating.ui.voice.VoiceRoomBanActivity
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomPersonalProfileDialog
import android.view.ViewGroup
import com.valtador.hlah.Launcher
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.GoVoiceChatConfig
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState
import com.obnetra.gochat.module.dating.viewmodels.ApplyMicViewModel
import com.obnetra.gochat.module.dating.viewmodels.ApplyMicViewState
import com.obnetra.gochat.module.dating.dialog.DatingRoomManagerListDialog
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.dating.ui.voice.VoiceDailyAndWeekRankFragment
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRankDialog
import android.content.Intent
import com.obnetra.gochat.lib.api.arouter.AroHelper
import kotlinx.coroutines.runBlocking
import com.obnetra.gochat.lib.report.R as ReportR
import com.valtador.hlah.SignedIn
import com.valtador.hlah.Rows
import com.valtador.hlah.R as LayoutR
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.module.dating.dialog.DatingPkCreateDialog
import com.obnetra.gochat.module.dating.dialog.DatingPkGiftSelectDialog
import com.obnetra.gochat.module.dating.dialog.DatingPkNameEditDialog
import com.obnetra.gochat.module.dating.dialog.DatingPkUserSelectDialog
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatGameAdapter
import com.obnetra.gochat.module.dating.ui.voice.VoiceRankOnlineMemberFragment
import com.obnetra.gochat.module.dating.ui.voice.dialog.RoomBlackDialog
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.awaitOnMain
import com.obnetra.gochat.module.dating.dialog.DatingPkDialog
import com.obnetra.gochat.module.dating.ui.activity.pk.DatingPkHistoryActivity
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Room settings, moderation, profile card, online members, team PK and history (JOBS C10-C13, C15, C25), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceRoomManageTest {
    private val helper get() = VoiceChatHelper.instance
    @get:Rule val peers = RoomPeers()

    private fun peer() = peers.peer()

    private fun roomInfoSeenBy(guest: Peer, id: Long) = guest.call(3008, "id" to id)["data"].asJsonObject["roomInfo"].asJsonObject


    /** Taps the room's top-bar more button and then the settings panel's [word]. */
    private fun roomSetting(word: String) {
        val more = peers.screen.findViewById<View>(R.id.iv_more)
        until { more.isShown && more.width > 0 }
        Launcher.settle(1100)
        Rows.press(more)
        Rows.tap(peers.shown<VoiceSettingDialog>(word), word)
    }

    @Test
    fun ownerRenamesRoomAndSetsNoticeOthersSeeIt() {            // C10 settings
        val id = peers.enter()
        val watcher = peer()
        val s = peers.screen
        // The settings panel's room setting shows the name; tapping it opens the name editor, whose Confirm renames the room.
        roomSetting(s.getString(MessageR.string.message_voice_room_setting))
        Rows.tap(peers.shown<DatingRoomInfoDialog>("My room"), "My room")
        val name = peers.shown<VoiceNameEditDialog>("My room")
        name.findViewById<EditText>(MessageR.id.et_room_name).setText("Renamed room")
        Rows.tap(name, s.getString(CommonR.string.tv_confirm))
        until { roomInfoSeenBy(watcher, id)["name"].asString == "Renamed room" }
        until { s.findViewById<TextView>(R.id.tv_voice_chat_title).text.toString() == "Renamed room" }
        // The room's title opens its data panel; its Edit announcement opens the notice editor, whose Confirm saves it.
        Rows.press(s.findViewById(R.id.tv_voice_chat_title))
        val edit = s.getString(com.valtador.hlah.R.string.layout_announcement_edit)
        Rows.tap(peers.shown<DatingRoomDataDialog>(edit), edit)
        val notice = peers.shown<VoiceRoomEditAnnouncementDialog>(s.getString(CommonR.string.tv_confirm))
        notice.findViewById<EditText>(MessageR.id.et_voice_announcement).setText("Be nice")
        Rows.tap(notice, s.getString(CommonR.string.tv_confirm))
        until { roomInfoSeenBy(watcher, id)["announcement"]?.asString == "Be nice" }
    }

    @Test
    fun guestCannotEditSomeoneElsesRoom() {                    // C10 error path
        val room = peer().createRoom("not mine")
        peers.enter(room)
        val vm = DatingRoomInfoViewModel().apply { updateDatingRoomInfo(room, 1, "hijacked") }
        assertTrue(vm.viewState.await() is DatingRoomInfoViewState.UpdateDatingRoomInfoError)
        assertEquals("not mine", roomInfoSeenBy(peer(), room)["name"].asString)
    }

    /** Taps [guest] on seat [pos] and returns the card that opens once it shows [text]. */
    private fun card(guest: Peer, pos: Int, text: String): View {
        val seats = peers.screen.findViewById<ViewGroup>(R.id.gt_mic)
        until { helper.micList[pos].info?.id == guest.userId && seats.childCount == 12 && seats.width > 0 }
        Launcher.settle(300)   // a seat takes one tap a second (on the looper's clock, which starts with the test)
        Rows.press(seats.getChildAt(pos).findViewById(R.id.cl_mic_container))
        var card: View? = null
        until { card = peers.screen.supportFragmentManager.fragments.filterIsInstance<VoiceRoomPersonalProfileDialog>().lastOrNull()?.view; card?.let { Rows.find(it, text) } != null }
        return card!!
    }

    /** Taps [guest] on seat [pos], then the card's "Kick out" and the menu's word [choice]. */
    private fun kickFromCard(guest: Peer, pos: Int, choice: Int) {
        Rows.tap(card(guest, pos, "Kick out"), "Kick out")
        val word = peers.screen.getString(choice)
        until { Rows.dialog(peers.screen)?.let { Rows.find(it, word) } != null }
        Rows.tap(Rows.dialog(peers.screen)!!, word)
    }

    @Test
    fun ownerKicksThenBansAMemberFromTheirCardsAndUnbansFromTheBlackList() {   // C11, black list
        val id = peers.enter()
        val (kicked, banned) = listOf(4, 5).map { pos -> peer().apply { call(3008, "id" to id); call(3020, "roomId" to id, "pos" to pos) } }
        kickFromCard(kicked, 4, R.string.dating_room_tick_out_dialog)
        until { kicked.userId !in onlineIds(banned, id) }
        assertEquals(1019, kicked.call(3008, "id" to id)["code"].asInt)         // a plain kick keeps them out for 24 h
        val watcher = peer().apply { call(3008, "id" to id) }
        kickFromCard(banned, 5, R.string.dating_room_tick_out_and_block_dialog)
        until { banned.userId !in onlineIds(watcher, id) }
        assertEquals(1019, banned.call(3008, "id" to id)["code"].asInt)         // a ban keeps them out
        // The settings panel's black list draws the banned user's row, naming the owner who banned them; its kick record
        // tells the plain kick from the ban; the owner removes the ban on the black list.
        val s = peers.screen
        roomSetting(s.getString(R.string.dating_voice_room_setting_black))
        val panel = peers.shown<RoomBlackDialog>(s.getString(R.string.dating_voice_kitoff_record))
        fun list(type: Int) = Rows.fragments(s.supportFragmentManager).filterIsInstance<RoomBlackFragment>()
            .first { it.arguments?.extraType == type }.requireView().findViewById<RecyclerView>(R.id.rvBlack)
        val row = Rows.await(list(RoomBlackFragment.TYPE_BLACK), "user${banned.userId}")
        assertTrue(s.getString(R.string.dating_manager_pre, UserInfoUtils.getInstance().userInfo!!.nickname) in Rows.texts(row))
        Screens.draw(s, "room_black_list")
        Rows.tap(panel, s.getString(R.string.dating_voice_kitoff_record))
        val kicks = list(RoomBlackFragment.TYPE_KITOFF)
        assertTrue(s.getString(R.string.dating_kitoff_type_24h) in Rows.texts(Rows.await(kicks, "user${kicked.userId}")))
        assertTrue(s.getString(R.string.dating_kitoff_type_black) in Rows.texts(Rows.await(kicks, "user${banned.userId}")))
        Rows.tap(panel, s.getString(R.string.dating_voice_black_title))
        Rows.tap(row, s.getString(CommonR.string.common_remove))
        Rows.choose(s, s.getString(CommonR.string.tv_queren))
        until { banned.call(3008, "id" to id)["code"].asInt == 200 }
    }

    @Test
    fun aRoomTheOperatorsBanShowsTheBanScreenAndTurnsAwayTheNextJoin() {   // C11 room ban screen
        val id = peers.enter()
        runBlocking { AroHelper.Dating.datingProvider.requestMyRoomInfo(UserInfoUtils.getInstance().userId) }   // as the My room page learns it
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        StandIn.server.banRoom(id, "spam")
        until { app.nextStartedActivity?.component?.className == VoiceRoomBanActivity::class.java.name }
        until { !helper.isVoiceChatIng }
        assertTrue(awaitOnMain { helper.joinVoiceRoom(GoVoiceChatConfig(id, 1)) })   // refused
        var ban: Intent? = null
        until { ban = app.nextStartedActivity; ban?.getStringExtra("extraValue") == "spam" }
        // The ban screen of my own room offers Appeal (L2): its form shows the operators' reason; its Commit sends the
        // appeal, and the screen then tells it is under review.
        val screen = Launcher.launch(ban)
        Rows.tap(screen.window.decorView, screen.getString(LayoutR.string.layout_appeal))
        val appeal = Launcher.launch(SignedIn.nextStarted())
        until { appeal.findViewById<TextView>(ReportR.id.tv_ban_reason).text.toString() == "spam" }
        appeal.findViewById<EditText>(ReportR.id.et_appeal_reason).setText("It was a joke")
        Rows.tap(appeal.window.decorView, appeal.getString(CommonR.string.tv_commit))
        until { appeal.findViewById<View>(ReportR.id.inc_under_review).isShown }
        Screens.draw(appeal, "room_appeal")
    }

    private fun onlineIds(p: Peer, id: Long) =
        p.call(3014, "roomId" to id)["data"].asJsonObject["users"].asJsonArray.map { it.asJsonObject["id"].asLong }

    @Test
    fun onlineMembersListEveryoneInTheRoom() {                 // C13
        val id = peers.enter()
        val guest = peer().apply { call(3008, "id" to id) }
        // The room's count opens the rank panel on its online tab, which draws me and the guest.
        val count = peers.screen.findViewById<View>(R.id.tv_number)
        until { count.isShown && count.width > 0 }
        Launcher.settle(1100)
        Rows.press(count)
        var list: RecyclerView? = null
        until { list = Rows.fragments(peers.screen.supportFragmentManager).filterIsInstance<VoiceRankOnlineMemberFragment>().firstOrNull()?.view?.findViewById(MessageR.id.rv_list); list != null }
        Rows.await(list!!, "user${guest.userId}")
        Rows.await(list!!, UserInfoUtils.getInstance().userInfo!!.nickname)
        Screens.draw(peers.screen, "room_online_members")
    }

    @Test
    fun enteringARoomShowsItsEarlierChat() {                   // C25
        val host = peer()
        val id = host.createRoom("chatty").also { host.call(3008, "id" to it) }
        host.say(id, "said before you came")
        host.say(id, "and then this")
        peers.enter(id)
        // The room's chat draws both earlier messages with their text.
        val chat = peers.screen.findViewById<RecyclerView>(R.id.rv_message)
        Rows.await(chat, "said before you came")
        Rows.await(chat, "and then this")
        Screens.draw(peers.screen, "room_history")
    }

    @Test
    fun teamPkShowsUpInTheRoomsPkHistory() = peers.withRoomGame("""{"id":92,"name":"Vote","url":"vote","gt":2,"ext":"0"}""") {   // C15
        val id = peers.enter()
        val players = List(2) { peer().apply { call(3008, "id" to id) } }
        val s = peers.screen
        // The room's Vote game opens the PK form; its Title row names the PK.
        val games = s.findViewById<RecyclerView>(R.id.rv_game)
        var icon: View? = null
        until { icon = (games.adapter as VoiceChatGameAdapter).data.indexOfFirst { it.url == "vote" }
            .let { games.findViewHolderForAdapterPosition(it)?.itemView?.findViewById(R.id.qiv_game_photo) }; icon?.isShown == true && icon!!.width > 0 }
        Launcher.settle(1100)
        Rows.press(icon!!)
        val title = s.getString(LayoutR.string.layout_title)
        val confirm = s.getString(CommonR.string.tv_confirm)
        Rows.tap(peers.shown<DatingPkCreateDialog>(title), title)
        val name = peers.shown<DatingPkNameEditDialog>(confirm)
        name.findViewById<EditText>(MessageR.id.et_room_name).setText("BoysVsGirls")
        Rows.tap(name, confirm)
        // Its add button lists the room's online users; I check the two players and add them.
        Rows.press(peers.shown<DatingPkCreateDialog>("BoysVsGirls").findViewById(R.id.iv_add))
        val pick = peers.shown<DatingPkUserSelectDialog>("user${players[1].userId}")
        players.forEach { Rows.tap(pick, "user${it.userId}") }
        Screens.draw(s, "pk_user_select")
        Rows.tap(pick, s.getString(R.string.dating_pk_add_user_count, "2"))
        // Its gift row opens the PK gift picker, which draws the gifts to choose from; I choose one.
        val gift = s.getString(LayoutR.string.layout_gift)
        Rows.tap(peers.shown<DatingPkCreateDialog>(gift), gift)
        val gifts = peers.shown<DatingPkGiftSelectDialog>(confirm)
        until { (gifts.findViewById<RecyclerView>(GiftR.id.rv_gift)?.childCount ?: 0) > 0 }
        Screens.draw(s, "pk_gift_select")
        val giftList = gifts.findViewById<RecyclerView>(GiftR.id.rv_gift)
        Rows.press(giftList.getChildAt(giftList.childCount - 1).findViewById(R.id.tv_gift_name))   // the page's last gift
        Rows.tap(gifts, confirm)
        // Confirming starts it: the room's push opens the PK's live board over the room.
        val form = peers.shown<DatingPkCreateDialog>(confirm)
        until { form.findViewById<RecyclerView>(R.id.rv_user).childCount == 2 }   // the two players
        Screens.draw(s, "pk_create")
        Rows.tap(form, confirm)
        until { s.supportFragmentManager.fragments.any { it is DatingPkDialog && it.view?.let { v -> Rows.find(v, "BoysVsGirls") } != null } }
        // the board counts my votes, none yet
        assertTrue("My votes: 0" in Rows.texts(peers.shown<DatingPkDialog>("BoysVsGirls")))
        Screens.draw(peers.screen, "room_vote_pk")
        // The room's PK history draws it with who made it and when.
        val history = Robolectric.buildActivity(DatingPkHistoryActivity::class.java).setup().get()
        val row = Rows.texts(Rows.await(history.findViewById(R.id.rv_list), "BoysVsGirls"))
        assertTrue(history.getString(R.string.dating_pk_author2, UserInfoUtils.getInstance().userInfo!!.nickname) in row)
        assertTrue(row.any { it.startsWith(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())) })
        Screens.draw(history, "room_pk_history")
    }

    /** Taps the room's Vote game once it shows; with no PK running it opens a new PK's form (the room's PK create panel). */
    private fun tapVoteGame() {
        val games = peers.screen.findViewById<RecyclerView>(R.id.rv_game)
        var icon: View? = null
        until { icon = (games.adapter as VoiceChatGameAdapter).data.indexOfFirst { it.url == "vote" }
            .let { games.findViewHolderForAdapterPosition(it)?.itemView?.findViewById(R.id.qiv_game_photo) }; icon?.isShown == true && icon!!.width > 0 }
        Launcher.settle(1100)
        Rows.press(icon!!)
    }

    @Test
    fun aPkTitleWithASpaceIsRefusedAndTheEditorStaysOpen() = peers.withRoomGame("""{"id":92,"name":"Vote","url":"vote","gt":2,"ext":"0"}""") {   // C15 PK title
        peers.enter()
        tapVoteGame()
        val s = peers.screen
        val title = s.getString(LayoutR.string.layout_title)
        val confirm = s.getString(CommonR.string.tv_confirm)
        Rows.tap(peers.shown<DatingPkCreateDialog>(title), title)
        // The PK title editor takes no spaces: a name with one leaves the field as it was; one without names the PK.
        val name = peers.shown<DatingPkNameEditDialog>(confirm)
        val field = name.findViewById<EditText>(MessageR.id.et_room_name)
        field.setText("Boys Girls")
        assertEquals("", field.text.toString())
        field.setText("BoysGirls")
        Rows.tap(name, confirm)
        peers.shown<DatingPkCreateDialog>("BoysGirls")
    }

    @Test
    fun pickingAPkTimeLimitReturnsToOneCreatePanel() = peers.withRoomGame("""{"id":92,"name":"Vote","url":"vote","gt":2,"ext":"0"}""") {   // C15 PK time limit
        peers.enter()
        tapVoteGame()
        val s = peers.screen
        // The form's Time limit row lists the limits; choosing 10 minutes brings back the one form, showing it.
        val limit = s.getString(R.string.dating_time_limit)
        Rows.tap(peers.shown<DatingPkCreateDialog>(limit), limit)
        val ten = s.getString(CommonR.string.time_limit_10_min)
        Rows.choose(s, ten)
        peers.shown<DatingPkCreateDialog>(ten)
        assertEquals(1, Rows.fragments(s.supportFragmentManager).count { it is DatingPkCreateDialog })
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun aVotePkRunningWhenIEnterOpensFromTheRoomsVoteGame() = peers.withRoomGame("""{"id":92,"name":"Vote","url":"vote","gt":2,"ext":"0"}""") {   // C15
        val host = peer()
        val id = host.createRoom("voting").also { host.call(3008, "id" to it) }
        val player = peer().apply { call(3008, "id" to id) }
        host.call(3070, "roomId" to id, "title" to "CatsVsDogs", "giftId" to 1, "timeLimit" to 0,
            "userIds" to JsonArray().apply { add(host.userId); add(player.userId) })
        peers.enter(id)
        // The room's Vote game opens the running PK's live board, not a new PK's form.
        tapVoteGame()
        peers.shown<DatingPkDialog>("CatsVsDogs")
        assertFalse(Rows.fragments(peers.screen.supportFragmentManager).any { it is DatingPkCreateDialog })
        Screens.draw(peers.screen, "room_vote_pk_entered")
    }

    @Test
    fun profileCardShowsTheTappedMember() {                    // C12
        val id = peers.enter()
        val guest = peer().apply { call(11, "filed" to 3, "value" to "Card guest"); call(3008, "id" to id); call(3020, "roomId" to id, "pos" to 4) }
        // Tapping the guest on their seat opens their card, which shows their name.
        card(guest, 4, "Card guest")
        Screens.draw(peers.screen, "room_profile_card")
    }

    @Test
    fun ownerClearsTheRoomsHeatAndChat() {                     // C10 clear heat, clear chat
        val id = peers.enter()
        val guest = peer().apply { call(3008, "id" to id) }
        guest.say(id, "soon gone")
        until { peers.chat.any { it.imMessage.content.contains("soon gone") } }   // received, then drawn
        val chat = peers.screen.findViewById<RecyclerView>(R.id.rv_message)
        until { chat.scrollToPosition(chat.adapter!!.itemCount - 1); Rows.texts(chat).any { "soon gone" in it } }
        // The settings panel's Clear hot asks first; its Yes clears the room's heat, which the room is told of.
        roomSetting(peers.screen.getString(R.string.dating_clear_hot))
        val yes = peers.screen.getString(CommonR.string.common_shi)
        Rows.tap(peers.shown<NiceBottomConfirmCancelDialog>(yes), yes)
        guest.awaitPush { it["content"].asString.contains("75010") }            // CleanHotVoiceRoom
        // Its clear-chat entry asks too; confirming empties the room's chat on my screen and on the server.
        roomSetting(peers.screen.getString(R.string.dating_voice_room_setting_clear_msg))
        val ok = peers.screen.getString(CommonR.string.tv_queren)
        Rows.tap(peers.shown<ConfirmCancelDialog>(ok), ok)
        until { Rows.texts(chat).none { "soon gone" in it } }
        assertEquals(0, guest.call(3002, "roomId" to id)["data"].asJsonObject["items"].asJsonArray.size())
    }

    @Test
    fun giftsInMyRoomRankTheGiversAndFillTheTopRight() {       // C13 ranks
        val id = peers.enter()
        val me = helper.ownerId!!
        val small = peer().apply { call(3008, "id" to id); gift(me, id, 300) }
        val big = peer().apply { call(3008, "id" to id); gift(me, id, 500) }
        helper.notifyServerUpdateTopRightThree()
        until { helper.topRightThree.map { it.userId } == listOf(big.userId, small.userId) }
        // The room's top bar shows the first giver; tapping it opens the rank panel on the day's givers, each by name with
        // the coins given (in hundreds).
        val first = peers.screen.findViewById<View>(R.id.iv_first)
        until { first.isShown && first.width > 0 }
        Rows.press(first)
        until { dailyRank(1)?.shownText(R.id.tv_nickname1) == "user${big.userId}" }
        val givers = dailyRank(1)!!
        assertEquals(listOf("5", "user${small.userId}", "3"), listOf(R.id.tv_coin1, R.id.tv_nickname2, R.id.tv_coin2).map { givers.shownText(it) })
        Screens.draw(peers.screen, "room_rank_panel")
        // Its receivers' tab ranks me first with all of it, and my own row at its foot says so.
        val received = peers.screen.getString(R.string.dating_receive_gift_rank)
        Rows.tap(peers.shown<VoiceRankDialog>(received), received)
        until { dailyRank(2)?.shownText(R.id.tv_nickname1) == UserInfoUtils.getInstance().userInfo!!.nickname }
        val receivers = dailyRank(2)!!
        assertEquals("8" to "8", receivers.shownText(R.id.tv_coin1) to receivers.shownText(R.id.tv_charm_or_wealth_value))
        assertTrue(receivers.findViewById<View>(R.id.iv_number_one).isShown)
    }

    /** The day's page of the open rank panel for [type] (1 givers, 2 receivers). */
    private fun dailyRank(type: Int): View? = Rows.fragments(peers.screen.supportFragmentManager).filterIsInstance<VoiceDailyAndWeekRankFragment>()
        .firstOrNull { it.arguments?.getInt(VoiceDailyAndWeekRankFragment.PARAMS_TYPE) == type &&
            it.arguments?.getInt(VoiceDailyAndWeekRankFragment.PARAMS_RANK_TYPE) == VoiceDailyAndWeekRankFragment.PARAMS_RANK_TYPE_DAILY }?.view

    private fun View.shownText(id: Int) = findViewById<View>(id)?.takeIf { it.isShown }?.let { Rows.texts(it).joinToString(" ") }

    @Test
    fun ownerNamesAManagerWhoMayLockSeatsAndKickUntilUnmade() {   // C11 managers
        val id = peers.enter()
        val guest = peer().apply { call(3008, "id" to id); call(3020, "roomId" to id, "pos" to 4) }
        val member = peer().apply { call(3008, "id" to id) }
        // The guest's card offers Set manager; tapping it makes them a manager, and the card then offers Cancel manager.
        val make = peers.screen.getString(R.string.dating_set_manager)
        val unmake = peers.screen.getString(R.string.dating_cancel_manager)
        val card = card(guest, 4, make)
        Launcher.settle(1100)   // the card's controls take one tap a second
        Rows.tap(card, make)
        guest.awaitPush { it["from"].asLong == guest.userId && it["content"].asString.contains("71200") }   // AddManager
        until { Rows.find(card, unmake) != null }
        // The room info's manager setting lists them.
        roomSetting(peers.screen.getString(MessageR.string.message_voice_room_setting))
        val managers = peers.screen.getString(R.string.dating_room_manager_setting)
        Rows.tap(peers.shown<DatingRoomInfoDialog>(managers), managers)
        var list: RecyclerView? = null
        until { list = Rows.fragments(peers.screen.supportFragmentManager).filterIsInstance<DatingRoomManagerListDialog>().lastOrNull()?.view?.findViewById(R.id.rv_room_manager); list != null }
        Rows.await(list!!, "user${guest.userId}")
        Screens.draw(list!!.rootView, "room_managers")
        assertEquals(1013, member.call(3024, "roomId" to id, "pos" to 3)["code"].asInt)
        assertEquals(200, guest.call(3024, "roomId" to id, "pos" to 3)["code"].asInt)
        assertEquals(200, guest.call(3016, "roomId" to id, "userId" to member.userId)["code"].asInt)
        assertFalse(member.userId in onlineIds(guest, id))
        Launcher.settle(1100)
        Rows.tap(card, unmake)
        guest.awaitPush { it["content"].asString.contains("71201") }          // RemoveManager
        assertEquals(1013, guest.call(3025, "roomId" to id, "pos" to 3)["code"].asInt)
    }

    @Test
    fun madeManagerMyAppTakesRole100AndMayAnswerMicApplications() {   // C11 managers, seen by the manager
        val host = peer()
        val room = host.createRoom("hosted").also { host.call(3008, "id" to it) }
        peers.enter(room)
        assertEquals(0, helper.roomRole)
        val applicant = peer().apply { call(3008, "id" to room); call(3031, "roomId" to room) }
        assertEquals(200, host.call(3051, "roomId" to room, "op" to 0, "account" to UserInfoUtils.getInstance().userInfo!!.account)["code"].asInt)
        until { helper.roomRole == 100 }
        val vm = ApplyMicViewModel().apply { onMicOperate(room, applicant.userId, 1) }   // ApplyUpMicDialog's agree
        assertEquals(applicant.userId, (vm.viewState.await() as ApplyMicViewState.ApplyMicOperate).userId)
        host.call(3051, "roomId" to room, "op" to 2, "account" to UserInfoUtils.getInstance().userInfo!!.account)
        until { helper.roomRole == 0 }
    }
}
