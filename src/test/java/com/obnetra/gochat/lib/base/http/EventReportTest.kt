package com.obnetra.gochat.lib.base.http

import android.content.Intent
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Q5: event reports (op 100000010) reach the server: a newly registered male user's first home screen reports the
 *  register event 202 once; the private-chat report (201) waits for the next report time the server gave. */
@RunWith(RobolectricTestRunner::class)
class EventReportTest {

    private fun reported(userId: Long, event: Int) =
        StandIn.server.stored("eventReport").map { JSONObject(it) }.count { it.getLong("userId") == userId && it.getInt("event") == event }

    @Test
    fun newMaleUserReportsRegistrationOnceFromHome() {
        val me = SignedIn.signIn()                 // a new account, completed as a male user
        assertEquals(1, me.gender)
        val app = RuntimeEnvironment.getApplication()
        Launcher.launch(Intent(app, MainActivity::class.java)).finish()
        until { reported(me.id, 202) == 1 }
        Launcher.launch(Intent(app, MainActivity::class.java), 3000)
        assertEquals(1, reported(me.id, 202))
    }

    @Test
    fun privateChatReportWaitsForTheServersNextReportTime() {
        val me = SignedIn.signIn()
        ReportApi.reportPrivateChatBeauty(7L)
        until { reported(me.id, 201) == 1 }
        Launcher.settle(500)                          // the reply's next report time is stored
        ReportApi.reportPrivateChatBeauty(8L)
        Launcher.settle(1500)
        assertEquals(1, reported(me.id, 201))
    }
}
