package com.obnetra.gochat.module.message.viewmodels

import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewState
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.contact.RequestFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.obnetra.gochat.lib.common.R as CommonR

/** D13: a mic-seat application to my room shows in my requests inbox; agreeing there seats the applicant and clears it (RequestFragment). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestViewModelTest {

    @Test
    fun anApplicationToMyRoomIsListedUntilAgreedToThenTheApplicantIsSeated() {
        ChatUsers.signInFresh()
        val create = DatingRoomCreateViewModel().apply { createRoom(1, "inbox room") }
        val roomId = (create.viewState.await() as DatingRoomCreateViewState.CreateRoomSuccess).data.id
        val inbox = Rows.host(RequestFragment())
        val list = inbox.findViewById<RecyclerView>(R.id.rv)
        Launcher.settle()
        assertEquals(0, list.adapter!!.itemCount)

        val peer = Peer.signIn()
        try {
            peer.call(3008, "id" to roomId)
            assertEquals(200, peer.call(3031, "roomId" to roomId)["code"].asInt)
            SignedIn.until { inbox.findViewById<SmartRefreshLayout>(R.id.srl_list).autoRefresh(); Launcher.settle(1000); list.childCount == 1 }   // the user pulls the list down
            Screens.draw(inbox, "requests")
            Rows.tap(list.getChildAt(0), inbox.getString(CommonR.string.tv_agree))
            peer.awaitPush { it["content"].asString.contains("70200") && it["from"].asLong == peer.userId }
            // The agreed row leaves the inbox at once (no pull), and an empty inbox shows its empty view in the list's place.
            SignedIn.until { list.adapter!!.itemCount == 0 && !list.isShown }
        } finally {
            peer.close()
        }
    }
}
