package com.obnetra.gochat.module.dating

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.module.dating.adapter.voice.message.BaseVCMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCDiceMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCLuckyNumberMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCTextMessageItem
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatGameAdapter
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomPersonalProfileDialog
import com.obnetra.gochat.module.dating.ui.voice.face.StickerChildFragment
import com.obnetra.gochat.module.dating.ui.voice.face.StickerFragment
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.VoiceRoomPersonalViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceRoomPersonalViewState
import com.obnetra.im.sdk.core.bean.BeanDice
import com.obnetra.im.sdk.core.bean.BeanLuckyNumber
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** Voice-room public chat extras (JOB C9): my dice from the room's games row and my sticker from its sticker panel, a guest's
 *  lucky number, a guest's chat bubble colour, and a mention from a guest's card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomChatExtrasTest {
    private val helper get() = VoiceChatHelper.instance
    @get:Rule val peers = RoomPeers()

    /** The games message a room message carries (room event 76000), or null. */
    private fun gameOf(content: String) = JsonUtils.getDataJson<BeanSocketVoiceRoom>(content)
        ?.takeIf { it.type == 76000 }?.let { JsonUtils.getDataJson<BeanVoiceRoomGames>(it.payload) }

    /** Runs [test] with the operators' native room game [url] offered in every room. */
    private fun withGame(url: String, test: () -> Unit) = peers.withRoomGame("""{"id":95,"name":"$url","url":"$url","gt":2}""", test)

    /** Enters my room and waits for its games list, without which the room drops the games' messages. */
    private fun enterWithGames(): Long = peers.enter().also { until { helper.totalGameList?.games?.any { it.id == 95 } == true } }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun myDiceIsShownInMyRoomAndAGuestGetsTheSameRoll() = withGame("dice") {
        val id = enterWithGames()
        val guest = peers.peer().apply { call(3008, "id" to id) }
        // The room's games row shows the dice; tapping it throws mine.
        val games = peers.screen.findViewById<RecyclerView>(R.id.rv_game)
        var icon: View? = null
        until { icon = (games.adapter as VoiceChatGameAdapter).data.indexOfFirst { it.url == "dice" }
            .let { games.findViewHolderForAdapterPosition(it)?.itemView?.findViewById(R.id.qiv_game_photo) }; icon?.isShown == true && icon!!.width > 0 }
        Launcher.settle(1100)   // a game takes one tap a second (on the looper's clock, which starts with the test)
        Rows.press(icon!!)
        val diceOf = { content: String -> gameOf(content)?.takeIf { it.type == 7001 }?.let { JsonUtils.getDataJson<BeanDice>(it.content)?.number } }
        var roll: Long? = null   // the throw goes out from the room screen's looper, which the wait turns
        until { roll = guest.pushes.firstNotNullOfOrNull { p -> p["content"]?.asString?.let(diceOf) }; roll != null }
        assertTrue(roll!! in 1L..6L)
        until { peers.chat.any { it is VCDiceMessageItem && diceOf(it.imMessage.content) == roll } }
        // The room's chat draws it at its end: the dice rolls, then shows its face.
        val chat = peers.screen.findViewById<RecyclerView>(R.id.rv_message)
        until {
            chat.scrollToPosition(chat.adapter!!.itemCount - 1)
            listOf(R.id.iv_result, R.id.lottie_dice).any { chat.findViewById<View>(it)?.isShown == true }
        }
        Screens.draw(peers.screen, "room_dice")
    }

    @Test
    fun aGuestsLuckyNumberReachesMyMessageList() = withGame("luckynumber") {
        val id = enterWithGames()
        val guest = peers.peer().apply { call(3008, "id" to id) }
        val drawn = guest.call(2502, "roomId" to id)["data"].asJsonObject["numbers"].asJsonArray.map { it.asLong }
        assertEquals(3, drawn.size)
        assertTrue(drawn.all { it in 0L..9L })
        until {
            peers.chat.any { item ->
                item is VCLuckyNumberMessageItem && item.imMessage.from == guest.userId &&
                    gameOf(item.imMessage.content)?.let { JsonUtils.getDataJson<BeanLuckyNumber>(it.content)?.numbers } == drawn
            }
        }
    }

    @Test
    fun theOperatorsStickersAreInMyPanelAndOneSentReachesAGuest() {
        val src = "${StandIn.server.httpUrl()}/sticker/wave.png"
        (URL(src).openConnection() as HttpURLConnection).run { requestMethod = "PUT"; doOutput = true; outputStream.use { it.write("PNG".toByteArray()) }; responseCode }
        StandIn.server.addSticker(2, """{"id":7,"url":"$src","name":"Hello"}""", """{"id":701,"url":"$src","name":"wave"}""")
        val id = peers.enter()
        val guest = peers.peer().apply { call(3008, "id" to id) }
        // The bottom bar's face opens the sticker panel: the operators' group is its tab, its sticker in the grid; a tap sends it.
        val face = peers.screen.findViewById<View>(R.id.iv_face)
        until { face.isShown && face.width > 0 }
        Launcher.settle(1100)   // a control takes one tap a second (on the looper's clock, which starts with the test)
        Rows.press(face)
        var grid: RecyclerView? = null
        until { grid = Rows.fragments(peers.screen.supportFragmentManager).filterIsInstance<StickerChildFragment>().firstOrNull()?.view?.findViewById(R.id.rvSticker); (grid?.childCount ?: 0) > 0 }
        assertTrue(Rows.find(Rows.fragments(peers.screen.supportFragmentManager).filterIsInstance<StickerFragment>().single().requireView(), "Hello") != null)
        Screens.draw(peers.screen, "room_stickers")
        Rows.press(grid!!.getChildAt(0))
        until { guest.pushes.any { JsonUtils.getDataJson<BeanSocketVoiceRoom>(it["content"].asString)?.run { type == 72100 && payload.contains("wave") } == true } }
    }

    @Test
    fun aGuestsChatBubbleColoursTheirTextThoughItsPropIsNotSyncedYet() {
        SignedIn.signIn()
        val bubble = (System.nanoTime() % 1_000_000_000L + 1_000_000_000L).toInt()
        StandIn.server.addCatalogueItem("/item/sync", """{"id":$bubble,"name":"Rose","bubbleColor":"#FF0000","status":1}""")
        val message = MOMessage.createTextSendMessage(1, MOConversationType.VoiceRoom, "hello all").apply {
            extra.data.put("item", JSONObject().put("bubble", JSONObject().put("id", bubble)))   // as the guest's app sends it
        }
        val item = VCTextMessageItem(message)
        val parse = thread { item.preloadSpan(RuntimeEnvironment.getApplication()) }   // off the main thread, as the room's list does
        until { !parse.isAlive }
        val text = BaseVCMessageItem::class.java.getDeclaredField("spanContent").apply { isAccessible = true }.get(item) as Spanned
        assertTrue(Color.RED in text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor })
    }

    @Test
    fun theMentionActionOfAGuestsCardPutsTheirNameInMyInput() {
        val id = peers.enter()
        val guest = peers.peer().apply { call(11, "filed" to 3, "value" to "Rider"); call(3008, "id" to id); say(id, "hello all") }
        Rows.press(Rows.await(peers.screen.findViewById(R.id.rv_message), "hello all").findViewById(R.id.tv_content))   // the guest's message opens their card
        var card: VoiceRoomPersonalProfileDialog? = null
        until { card = peers.screen.supportFragmentManager.fragments.filterIsInstance<VoiceRoomPersonalProfileDialog>().firstOrNull(); card?.view != null }
        val profile = ViewModelProvider(card!!)[VoiceRoomPersonalViewModel::class.java].viewState
        until { profile.value is VoiceRoomPersonalViewState.ReqPersonalProfile }
        Rows.press(card!!.requireView().findViewById(com.obnetra.gochat.module.message.R.id.tv_user_ait))   // the card's mention button
        val input = peers.screen.binding.viewInput.findViewById<EditText>(R.id.et_input_text)
        until { input.text.toString() == "@Rider " }
    }
}
