package com.obnetra.gochat.lib.channel

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.BaseLifecycle
import com.obnetra.gochat.lib.channel.google.push.MOFCMMessageReceivers
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Q4: on entering the main screen the app waits for the push token; when FCM hands one to the app's messaging
 *  service, the device report (op 66) carries it to the server once; a rotated token is only kept. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun fcmTokenIsReportedOnceThenOnlyKept() {
        SignedIn.signIn()
        (AroHelper.get("/i_base/app").navigation() as BaseLifecycle).onAccountMain()
        val service = Robolectric.setupService(MOFCMMessageReceivers::class.java)
        val before = StandIn.server.stored("device").size
        val token = "fcm-${System.nanoTime()}"
        SignedIn.until { PushHelper.tokenBack != null }   // register's callback is set on the main scope
        service.onNewToken(token)
        SignedIn.until { StandIn.server.stored("device").size == before + 1 }
        assertEquals(true, StandIn.server.stored("device").last().contains("\"deviceId\":\"$token\""))

        service.onNewToken("$token-rotated")
        service.onNewToken("")
        Launcher.settle(300)
        assertEquals("$token-rotated", PushHelper.getTokenId())
        assertEquals(before + 1, StandIn.server.stored("device").size)
    }
}
