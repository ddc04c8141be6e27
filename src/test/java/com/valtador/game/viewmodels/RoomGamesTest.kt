/*
 * Runs in-room games through the room screen held by the RoomPeers rule. enter() opens my room,
 * peer() signs in other users who call server operations by number and read their pushes, and
 * peers.shown waits for a given dialog or fragment, optionally one showing a text. The PK tests
 * cover create, invite, score, exit and a cancelled invite, and the box test sends gifts and waits
 * for the reward and the page. Two tests need no room: one checks a reply parser, the other a
 * dialog's recreation. helper re-reads VoiceChatHelper.instance on every access.
 */
package com.valtador.game.viewmodels

import android.view.View
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.module.dating.RoomPeers
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatGameAdapter
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatViewModel
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.valtador.game.bean.VoiceRoomPk2CurListReply
import com.valtador.game.http.Pk2OnGoingListCallback
import com.valtador.game.ui.BoxGameFragment
import com.valtador.game.ui.dialog.BoxGameRewardDialog
import com.valtador.game.ui.dialog.BoxGameRuleDialog
import com.valtador.game.ui.dialog.Pk2CreateDialog
import com.valtador.game.ui.dialog.Pk2ExitConfirmDialog
import com.valtador.game.ui.dialog.Pk2Fragment
import com.valtador.game.ui.dialog.Pk2InviteDialog
import com.valtador.game.ui.dialog.Pk2UserSelectDialog
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.lib.games.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import com.obnetra.gochat.module.dating.R as DatingR

/**
 * Tests find these games by url, so "pk" and "box" must match the strings passed to enterOnTheMic
 * and the box wait.
 */
private const val PK_GAME = """{"id":91,"name":"PK","url":"pk","gt":2}"""
private const val BOX_GAME = """{"id":90,"name":"Box","url":"box","gt":2}"""

/** In-room games through the room screen: PK2 battles (I7) and the treasure box (I6), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomGamesTest {
    @get:Rule val peers = RoomPeers()
    private val helper get() = VoiceChatHelper.instance
    private val screen get() = peers.screen

    /** Enters my room with the operators' [url] game and sits on the first seat (a PK is made and taken from the mic). */
    private fun enterOnTheMic(url: String): Long {
        // The returned room id is passed as id or roomId in the peers' calls.
        val id = peers.enter()
        // The test waits until the room's game list includes the game before taking a seat, so the
        // game's icon can be found later.
        until { helper.totalGameList?.games?.any { it.url == url } == true }
        // Requests seat 1; the next wait confirms it through getNowMicId.
        VoiceChatViewModel().upWheat(1)
        until { helper.getNowMicId() == 1 }
        return id
    }

    @Test
    fun aPk2IInviteToIsScoredOnItsBoardUntilIEndIt() = peers.withRoomGame(PK_GAME) {   // I7: create, invite, accept, score, end
        val id = enterOnTheMic("pk")
        // My own user id, used as the invitee and as the gift target.
        val me = helper.ownerId!!
        val rival = peers.peer().apply { call(3008, "id" to id) }
        // The room's PK game opens the create panel; Invite lists the room's users, I pick the rival and invite.
        val games = screen.findViewById<RecyclerView>(DatingR.id.rv_game)
        var icon: View? = null
        // Finds the PK's adapter position, then its view holder. The result is null until it is
        // laid out, so the wait repeats until the icon is shown with a non-zero width.
        until { icon = (games.adapter as VoiceChatGameAdapter).data.indexOfFirst { it.url == "pk" }
            .let { games.findViewHolderForAdapterPosition(it)?.itemView?.findViewById(DatingR.id.qiv_game_photo) }; icon?.isShown == true && icon!!.width > 0 }
        Rows.press(icon!!)
        val invite = "Invite"
        // Waits for the create dialog that shows the "Invite" text.
        val create = peers.shown<Pk2CreateDialog>(invite)
        Screens.draw(screen, "room_pk2_create")
        Rows.tap(create, invite)
        val select = peers.shown<Pk2UserSelectDialog>()
        val users = select.findViewById<RecyclerView>(R.id.rv_online_user)
        // Exactly one online row: the rival is the only other user in the room.
        until { users.childCount == 1 }
        Rows.press(users.getChildAt(0))
        // The button text is formatted with the selected count, "1" after one pick.
        Rows.tap(select, screen.getString(R.string.games_pk2_has_select_user_count, "1"))
        val asked = rival.awaitPush { it.toString().contains("prepareId") }.toString()
        // [^p]* skips to the first "p" after the key, so group 1 is that p plus its digits; a push
        // holding prepareId":"p42" gives p42.
        val prepareId = Regex("prepareId[^p]*(p\\d+)").find(asked)!!.groupValues[1]
        // The rival's accepting call returns the PK's id in data.id, which the final result lookup
        // uses.
        val pk = rival.call(3081, "roomId" to id, "prepareId" to prepareId, "userId" to me)["data"].asJsonObject["id"].asLong

        // The PK's start (the server's room push) opens its board; a gift to me (its value push) scores my side.
        peers.shown<Pk2Fragment>("0")
        // A second peer gifts 500 to me; the board then has to show "500".
        peers.peer().gift(me, id, 500)
        val board = peers.shown<Pk2Fragment>("500")
        Screens.draw(screen, "room_pk2_board")
        Rows.press(board.findViewById(R.id.iv_exit))
        val confirm = peers.shown<Pk2ExitConfirmDialog>("Confirm")
        Screens.draw(confirm, "pk2_exit_confirm")
        Rows.tap(confirm, "Confirm")
        until { !board.isShown }
        // After ending, the ongoing list for the room must be empty.
        assertEquals(0, rival.call(3082, "roomId" to id)["data"].asJsonObject["items"].asJsonArray.size())
        assertEquals(1, rival.call(3085, "id" to pk)["data"].asJsonObject["info"].asJsonObject["result"].asInt)   // mine won
    }

    @Test
    fun anInviteCancelledBeforeIAcceptIsDropped() = peers.withRoomGame(PK_GAME) {   // I7 rule: the invite's 600 code
        val id = enterOnTheMic("pk")
        val rival = peers.peer().apply { call(3008, "id" to id) }
        // The rival sends the invite directly, with a duration and a userIds array holding only my
        // id.
        rival.call(3080, "roomId" to id, "duration" to 180, "userIds" to JsonArray().apply { add(helper.ownerId!!) })
        val invite = peers.shown<Pk2InviteDialog>("Accept")
        rival.call(3084)   // the rival cancels before I accept
        Rows.tap(invite, "Accept")
        // Both conditions are required together: the refusal toast and the invite dialog closing.
        until { Rows.toast() == "the invitation is no longer valid" && !invite.isShown }
        assertEquals(0, rival.call(3082, "roomId" to id)["data"].asJsonObject["items"].asJsonArray.size())
    }

    @Test
    fun theOngoingPk2ListReplyIsReadAsItsItemsObject() {   // I7: op 3082 answers {"items": [...]}
        val json = JsonParser.parseString("""{"items":[{"id":7,"leftId":1,"rightId":2}]}""")
        // The callback is handed the continuation and resumes it with the parsed result;
        // runBlocking waits for that resume.
        val reply = runBlocking { suspendCancellableCoroutine<BeanResult<Any?>> { Pk2OnGoingListCallback(it)(BeanSocketResult(code = 200, data = json)) } }
        assertEquals(7L, (reply.data as VoiceRoomPk2CurListReply).items!!.single().id)
    }

    @Test
    fun theBoxGameRuleDialogCanBeRecreatedByTheSystem() {   // as after a configuration change: by its class name, no arguments
        val app = RuntimeEnvironment.getApplication()
        // FragmentFactory.instantiate builds the class through its no-argument constructor and
        // throws if there is none, so getting back the same class is the whole check.
        assertEquals(BoxGameRuleDialog::class.java, FragmentFactory().instantiate(app.classLoader, BoxGameRuleDialog::class.java.name).javaClass)
    }

    @Test
    fun roomGiftsOpenTheTreasureBoxAndItsPageShowsTheTopGiver() = peers.withRoomGame(BOX_GAME) {   // I6
        val id = peers.enter()
        until { helper.totalGameList?.games?.any { it.url == "box" } == true }
        val me = helper.ownerId!!
        val guest = peers.peer().apply { call(3008, "id" to id) }
        // 110,000 covers exactly 11 gifts at 10,000 each.
        StandIn.server.addCoins(me, 110000)
        val heart = SignedIn.gift { it.coin == 10000L }
        val gifts = GiftViewModel()
        gifts.sendGift(BeanSendGiftParam(giftType = 3, giftId = heart.id, num = 11, roomId = id, roomType = 1,
            micUsers = listOf(MicPosUser(pos = 1, userId = guest.userId)), gift = heart))
        // The state stays null until the send answers; after that it must be 200.
        until { gifts.sendGiftState.value != null }
        assertEquals(200, gifts.sendGiftState.value)

        // The filled box opens 10 s later with my reward; the room's box then opens its page, which tells of my reward.
        until(20_000) { Rows.fragments(screen.supportFragmentManager).any { it is BoxGameRewardDialog && it.view != null } }
        // Reward dialogs are dismissed so they do not cover the box view that is pressed next.
        Rows.fragments(screen.supportFragmentManager).filterIsInstance<BoxGameRewardDialog>().forEach { it.dismiss() }
        val box = screen.findViewById<View>(DatingR.id.box_view)
        until { box.isShown && box.width > 0 }
        Launcher.settle(1100)
        Rows.press(box)
        peers.shown<BoxGameFragment>("Congratulations Tester got a LV1 box reward")
        Screens.draw(screen, "room_box_page")
    }
}
