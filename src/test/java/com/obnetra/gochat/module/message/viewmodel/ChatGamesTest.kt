package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOCaiquanMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOTouziMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D9: a dice roll and a rock-paper-scissors throw drawn on my phone reach the peer with the same values. */
@RunWith(RobolectricTestRunner::class)
class ChatGamesTest {

    private val single = MOConversationType.SingleChat
    private fun last(chat: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(chat, single) }
    private fun stored(chat: Long, msgId: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessage(chat, single, msgId) }
    private fun sent(chat: Long, type: MOMessageType): MOMessage {
        SignedIn.until { last(chat)?.let { it.msgType == type && it.sendStatus == MOSendStatus.SUCCESS } == true }
        return last(chat)!!
    }

    @Test
    fun diceAndRockPaperScissorsReachThePeerWithTheDrawnValues() {
        val (peer, me) = ChatUsers.peerAndMe()
        val chat = ChatViewModel().apply { attachInfo(peer.id, single) }
        chat.sendTouzi()
        val dice = sent(peer.id, MOMessageType.GAME_TOUZI)
        chat.sendCaiquan()
        val rps = sent(peer.id, MOMessageType.GAME_CAIQUAN)
        val diceValue = (dice.body as MOTouziMessageBody).value
        val rpsValue = (rps.body as MOCaiquanMessageBody).value
        assertTrue(diceValue in 1..6 && rpsValue in 1..3)

        ChatUsers.switchTo(peer)
        SignedIn.until { stored(me.id, rps.msgId) != null }
        assertEquals(diceValue, (stored(me.id, dice.msgId)!!.body as MOTouziMessageBody).value)
        assertEquals(rpsValue, (stored(me.id, rps.msgId)!!.body as MOCaiquanMessageBody).value)
    }
}
