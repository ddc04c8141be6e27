package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F7: opening someone's profile page leaves a footprint for the viewer and a visitor entry for the one viewed. */
@RunWith(RobolectricTestRunner::class)
class MineVisitTest {
    private fun history(mine: Boolean) = MineVisitViewModel().run {
        getVisitHistory(mine)
        (viewState.await() as VisitState.ReqVisitSuccess).data?.items.orEmpty().map { it.user?.id }
    }

    @Test
    fun aProfileViewShowsAsFootprintAndAsVisitor() {
        val hostEmail = "host${System.nanoTime()}@test.example"
        val host = SignedIn.signIn(hostEmail)
        val guest = SignedIn.signIn()
        assertTrue(runBlocking { MineSocketApi.queryPersonalProfile(host.id) }.ok)
        runBlocking { MineSocketApi.queryPersonalProfile(guest.id) }   // one's own page is no visit
        assertEquals(listOf(host.id), history(mine = true))
        assertEquals(emptyList<Long>(), history(mine = false))

        SignedIn.signIn(hostEmail)
        assertEquals(listOf(guest.id), history(mine = false))
        assertEquals(emptyList<Long>(), history(mine = true))
    }
}
