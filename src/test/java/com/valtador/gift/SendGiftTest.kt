package com.valtador.gift

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.module.mine.ui.dialog.RechargeFragment
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.gift.ui.GiftPanelFragment
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J1/J2: a gift picked and sent in the chat's gift panel moves coins between the stand-in's wallets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendGiftTest {

    @Test
    fun sendingAGiftMovesCoinsAndAnEmptyWalletAsksForRecharge() {
        val receiver = SignedIn.signIn()
        val sender = SignedIn.signIn()
        val heart = SignedIn.gift { it.name == "Heart" }
        StandIn.server.addCoins(sender.id, heart.coin * 3 / 2)
        val before = StandIn.server.coins(receiver.id)

        /** The chat's gift button opens this panel (ChatFragment.showGiftPanel); the user taps the heart's cell, then Send. */
        fun send(draw: Boolean = false) = Rows.host(GiftPanelFragment.normalSendInstance(MOConversationType.SingleChat, receiver.id)).also { screen ->
            until { (screen.findViewById<RecyclerView>(R.id.rv_gift)?.childCount ?: 0) > 0 }
            val grid = screen.findViewById<RecyclerView>(R.id.rv_gift)
            Rows.await(grid, heart.displayName!!)
            Rows.tap(grid, heart.displayName!!)
            if (draw) Screens.draw(screen, "gift_panel")
            Rows.tap(screen.window.decorView, screen.getString(R.string.common_send))
        }

        send(draw = true)
        until { StandIn.server.coins(sender.id) == heart.coin / 2 }
        assertEquals(before + heart.coin, StandIn.server.coins(receiver.id))

        // Not enough coins left: code 803 opens the recharge page over the panel, and no coins move.
        val screen = send()
        until { screen.supportFragmentManager.fragments.any { it is RechargeFragment && it.view != null } }
        assertEquals(heart.coin / 2, StandIn.server.coins(sender.id))
        assertEquals(before + heart.coin, StandIn.server.coins(receiver.id))
        // The page asks for coins: its coin title and text show, and "Earn coins" doesn't.
        val page = screen.supportFragmentManager.fragments.first { it is RechargeFragment }.requireView()
        assertEquals(screen.getString(R.string.mine_recharge_dialog_title), page.findViewById<TextView>(R.id.tv_recharge_title).text.toString())
        assertEquals(screen.getString(R.string.mine_recharge_dialog_coin_content), page.findViewById<TextView>(R.id.tv_recharge_content).text.toString())
        assertFalse("\"Earn coins\" shows", page.findViewById<View>(R.id.btn_earn_coin).isShown)
    }
}
