/*
 * Checks that a dice roll and a rock-paper-scissors throw from a family's group chat reach a
 * second account with the value that the sender's chat draws. The peer creates a family, the
 * signed-in account joins it, and the family's id opens as a group chat. The more panel is pressed
 * open once. For each game the test taps its entry, waits for the peer's push of that type and
 * reads its value, then polls until a game row shows the matching image. The finally blocks
 * destroy the activity and close the peer even when a step fails.
 */
package com.obnetra.gochat.module.message.viewmodel

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.module.family.http.FamilySocketApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** D9: a dice roll and a rock-paper-scissors throw, tapped in a group chat's more panel (where the app offers them),
 *  reach the members with the values my chat shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatGamesTest {

    private val group = MOConversationType.GroupChat

    @Test
    fun diceAndRockPaperScissorsFromTheMorePanelReachTheMembersWithTheDrawnValues() {
        ChatUsers.signInFresh()
        // The peer signs in after the app's account, so the app stays signed in as the account
        // that joins and sends.
        val peer = Peer.signIn()
        try {
            // The family id from the response's data object serves both for the join and as the
            // group chat's id.
            val family = peer.call(3702, "name" to "Gamers")["data"].asJsonObject["id"].asLong
            assertEquals(200, awaitOnMain { FamilySocketApi.joinFamily(family) }.code)
            val app = RuntimeEnvironment.getApplication()
            val chat = Robolectric.buildActivity(MessageActivity::class.java,
                Intent(app, MessageActivity::class.java).setExtraId(family).setExtraType(group)).setup()
            try {
                val screen = chat.get()
                Launcher.settle()
                // Pressed only once, so both passes of the loop below rely on the panel staying
                // open.
                Rows.press(screen.findViewById(R.id.ll_function))
                val list = screen.findViewById<RecyclerView>(R.id.crv_list)
                /** The faces the chat's game rows show, by their images' names. */
                fun faces() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.iv_static) }
                    .filter { it.isShown && it.drawable != null }
                    .mapNotNull { shadowOf(it.drawable).createdFromResId.takeIf { id -> id != 0 }?.let(screen.resources::getResourceEntryName) }
                // Face names are indexed by value minus one. A dice value of 3 picks
                // "icon_game_touzi_3", and a throw value of 2 picks "icon_game_caiquan_jiandao".
                listOf(Triple(R.string.message_chat_input_more_touzi, MOMessageType.GAME_TOUZI, (1..6).map { "icon_game_touzi_$it" }),
                    Triple(R.string.message_chat_input_more_caiquan, MOMessageType.GAME_CAIQUAN, listOf("shitou", "jiandao", "bu").map { "icon_game_caiquan_$it" }))
                    .forEach { (word, type, face) ->
                        val game = screen.getString(word)
                        SignedIn.until { screen.findViewById<RecyclerView?>(R.id.rv_more)?.let { Rows.find(it, game) } != null }
                        Rows.tap(screen.findViewById(R.id.rv_more), game)
                        var theirs: JsonObject? = null
                        // Matches the first push of this message type in the group conversation,
                        // so each game finds its own push.
                        SignedIn.until { theirs = peer.pushes.firstOrNull { it["conversationType"]?.asInt == 2 && it["msgType"]?.asInt == type.type }; theirs != null }
                        // The content field is itself a JSON string, so it is parsed a second time
                        // to read "value".
                        val value = JsonParser.parseString(theirs!!["content"].asString).asJsonObject["value"].asInt
                        // For a value outside the list, getOrNull gives null, which faces() never
                        // holds, so the wait runs out. Only shown images built from a resource
                        // count.
                        SignedIn.until { face.getOrNull(value - 1) in faces() }   // my chat shows the face the members got
                    }
                Screens.draw(screen, "chat_games")
            } finally {
                chat.pause().stop().destroy()
            }
        } finally {
            peer.close()
        }
    }
}
