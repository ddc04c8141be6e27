package com.obnetra.gochat.module.message.utils.couple

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.gift.ui.cp.CpGiftPanelFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.valtador.gift.R as GiftR

/** D5/D11: the chat's CP icon opens the CP gift panel, whose gift is sent (its coins moved) and drawn in the chat and
 *  sends a CP invite; the peer accepts it from the invite's row in the chat. */
@RunWith(RobolectricTestRunner::class)
class CoupleInviteTest {

    private val single = MOConversationType.SingleChat
    private fun last(chat: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(chat, single) }
    private fun lastCouple(chat: Long) = last(chat)?.takeIf { it.msgType == MOMessageType.COUPLE_INVITE }
    private fun sentCouple(chat: Long) = lastCouple(chat)?.takeIf { it.sendStatus == MOSendStatus.SUCCESS }
    private fun couples(chat: Long) = awaitOnMain { MessageClient.instance.chatManager().getMessagesByMsgType(chat, single, MOMessageType.COUPLE_INVITE.type) }
    private fun invite(content: String) = Gson().fromJson(content, MOMsgCoupleInvite::class.java)

    @Test
    fun theCpGiftPanelCanBeRecreatedByTheSystem() {   // as after a configuration change: by its class name, no arguments
        val app = RuntimeEnvironment.getApplication()
        assertEquals(CpGiftPanelFragment::class.java, FragmentFactory().instantiate(app.classLoader, CpGiftPanelFragment::class.java.name).javaClass)
    }

    @Test
    fun aCpGiftFromTheChatsPanelIsDrawnAndInvitesThePeerWhoAcceptsFromTheChat() {
        val (peer, me) = ChatUsers.peerAndMe()
        StandIn.server.addCoins(me.id, 5200)
        val peerCoins = StandIn.server.coins(peer.id)
        val app = RuntimeEnvironment.getApplication()
        fun open(with: Long) = Robolectric.buildActivity(MessageActivity::class.java, Intent(app, MessageActivity::class.java).setExtraId(with).setExtraType(single)).setup()
        val chat = open(peer.id)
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
            // The app stamps a message with the stand-in's time of its last config answer plus SystemClock, which runs
            // ahead of real time here while the looper idles; the peer's sync at its login asks for messages up to its
            // own time, so the clock is set to the stand-in's now, as that answer sets it.
            MTimeUtils.recordServerMillis(System.currentTimeMillis())
            Rows.press(send()!!)
            // The gift sent shows as a row of the chat, drawn in the middle of the list.
            val row = Rows.await(screen.findViewById(R.id.crv_list), app.getString(R.string.message_send_gift))
            assertTrue(row.height > 0 && Rows.texts(row).any { "Ring" in it })
            assertEquals(0L, StandIn.server.coins(me.id))
            assertEquals(peerCoins + 5200, StandIn.server.coins(peer.id))
            SignedIn.until { sentCouple(peer.id) != null }   // and a CP invite goes with it
            assertTrue(invite(lastCouple(peer.id)!!.content).isFromGift)
        } finally {
            chat.pause().stop().destroy()
        }

        // The peer accepts it from the invite's row in the chat with me; the row's buttons then go.
        ChatUsers.switchTo(peer)
        SignedIn.until { couples(me.id).any { invite(it.content).isInvite } }
        val received = couples(me.id).first { invite(it.content).isInvite }
        val theirs = open(me.id)
        try {
            val screen = theirs.get()
            val accept = screen.getString(R.string.message_accept)
            val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.crv_list)
            Rows.tap(Rows.await(list, accept), accept)
            SignedIn.until { couples(me.id).any { it.msgId != received.msgId && it.sendStatus == MOSendStatus.SUCCESS && !invite(it.content).isInvite } }
            SignedIn.until { Rows.find(list, accept) == null }
        } finally {
            theirs.pause().stop().destroy()
        }
    }
}
