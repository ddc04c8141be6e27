package com.obnetra.gochat.module.message.utils.couple

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.gift.ui.cp.ChatCpGiftViewModel
import com.valtador.gift.ui.cp.CpGiftPanelFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.valtador.gift.R as GiftR

/** D5/D11: the chat's CP icon opens the CP gift panel, whose gift is sent and drawn in the chat; a CP gift in chat moves coins and sends a CP invite; the peer accepts it once from the chat. */
@RunWith(RobolectricTestRunner::class)
class CoupleInviteTest {

    private val single = MOConversationType.SingleChat
    private fun last(chat: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(chat, single) }
    private fun lastCouple(chat: Long) = last(chat)?.takeIf { it.msgType == MOMessageType.COUPLE_INVITE }
    private fun sentCouple(chat: Long, after: Long = 0L) = lastCouple(chat)?.takeIf { it.msgId != after && it.sendStatus == MOSendStatus.SUCCESS }
    private fun invite(content: String) = Gson().fromJson(content, MOMsgCoupleInvite::class.java)

    @Test
    fun theChatsCpIconOpensTheCpGiftPanelWhoseGiftIsSentAndDrawnInTheChat() {
        val (peer, me) = ChatUsers.peerAndMe()
        StandIn.server.addCoins(me.id, 5200)
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, Intent(app, MessageActivity::class.java).setExtraId(peer.id).setExtraType(single)).setup()
        try {
            Launcher.settle()
            val screen = chat.get()
            Rows.press(screen.findViewById(R.id.iv_cp))
            fun panelIn(fm: FragmentManager): CpGiftPanelFragment? =
                fm.fragments.firstNotNullOfOrNull { it as? CpGiftPanelFragment ?: panelIn(it.childFragmentManager) }
            // The panel offers the operators' CP gift: its send button shows the gift's price.
            val send = { panelIn(screen.supportFragmentManager)?.view?.findViewById<TextView>(GiftR.id.tv_send_and_invite_cp) }
            SignedIn.until { send()?.text?.endsWith(" ${5200L.toCoin()}") == true }
            // Its gift grid shows the gift, which a tap chooses.
            val panel = { panelIn(screen.supportFragmentManager)!!.requireView() }
            SignedIn.until { Rows.find(panel(), "Ring")?.let { it.width > 0 } == true }
            Rows.tap(panel(), "Ring")
            Rows.press(send()!!)
            // The gift sent shows as a row of the chat, drawn in the middle of the list.
            val row = Rows.await(screen.findViewById(R.id.crv_list), app.getString(R.string.message_send_gift))
            assertTrue(row.height > 0 && Rows.texts(row).any { "Ring" in it })
            assertEquals(0L, StandIn.server.coins(me.id))
        } finally {
            chat.pause().stop().destroy()
        }
    }

    @Test
    fun aCpGiftSendsAnInviteThatThePeerAcceptsOnlyOnce() {
        val (peer, me) = ChatUsers.peerAndMe()
        StandIn.server.addCoins(me.id, 15000)
        val gift = SignedIn.gift { it.coin == 10000L }
        val peerCoins = StandIn.server.coins(peer.id)

        val panel = ChatCpGiftViewModel()
        panel.sendGift(BeanSendGiftParam(giftType = 1, giftId = gift.id, num = 1, ids = listOf(peer.id), gift = gift))
        SignedIn.until { panel.sendGiftState.value == 200 }
        assertEquals(5000L, StandIn.server.coins(me.id))
        assertEquals(peerCoins + 10000, StandIn.server.coins(peer.id))
        SignedIn.until { sentCouple(peer.id) != null }
        assertTrue(invite(lastCouple(peer.id)!!.content).isFromGift)

        ChatUsers.switchTo(peer)
        SignedIn.until { lastCouple(me.id) != null }
        val received = lastCouple(me.id)!!
        fun answer() {
            var done = false
            val couple = invite(received.content).apply { answerIndex = 0; answerToMsgId = received.msgId }
            ChatViewModel().apply { attachInfo(me.id, single) }.sendCouple(me.id, couple) { done = true }
            SignedIn.until { done }
        }
        answer()
        SignedIn.until { sentCouple(me.id, after = received.msgId) != null }
        val accepted = lastCouple(me.id)!!
        assertFalse(invite(accepted.content).isInvite)
        // The invite is used up: answering it again fails at the server and sends nothing.
        answer()
        assertEquals(accepted.msgId, last(me.id)!!.msgId)
    }
}
