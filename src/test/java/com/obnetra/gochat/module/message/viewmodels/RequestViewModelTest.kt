package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomCreateViewState
import com.obnetra.gochat.module.message.ChatUsers
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D13: a mic-seat application to my room shows in my requests inbox; agreeing there seats the applicant and clears it. */
@RunWith(RobolectricTestRunner::class)
class RequestViewModelTest {

    private fun RequestViewModel.list(): List<Long> {
        viewState.value = null
        refreshRequest()
        return (viewState.await() as RequestState.ReqRequestList).list.map { it.user!!.id }
    }

    @Test
    fun anApplicationToMyRoomIsListedUntilAgreedToThenTheApplicantIsSeated() {
        ChatUsers.signInFresh()
        val create = DatingRoomCreateViewModel().apply { createRoom(1, "inbox room") }
        val roomId = (create.viewState.await() as DatingRoomCreateViewState.CreateRoomSuccess).data.id
        val inbox = RequestViewModel()
        assertTrue(inbox.list().isEmpty())

        val peer = Peer.signIn()
        try {
            peer.call(3008, "id" to roomId)
            assertEquals(200, peer.call(3031, "roomId" to roomId)["code"].asInt)
            assertEquals(listOf(peer.userId), inbox.list())
            val request = (inbox.viewState.value as RequestState.ReqRequestList).list.single()
            inbox.operateApply(request.id, roomId, peer.userId, request.type, 1)
            SignedIn.until { inbox.list().isEmpty() }
            peer.awaitPush { it["content"].asString.contains("70200") && it["from"].asLong == peer.userId }
        } finally {
            peer.close()
        }
    }
}
