/*
 * Tests SocketProxy's long connection to StandIn.server: a request and its reply, refusal of a
 * login-needing request after the login expires, delivery of pushes by op to registered listeners,
 * and authentication again after a reconnect. Requests go through sendSocketTask inside
 * awaitOnMain, and replies come back with isSuss, code, msg and data. Each test first waits for
 * the connection state it needs, because the app opens the connection, not the test.
 */
package com.obnetra.im.sdk.core.socket.client

import com.google.gson.JsonObject
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.im.sdk.listener.IMOSocketMsgListener
import com.obnetra.im.sdk.model.MSocketConnectState
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Q1: the long connection BaseApp opens over the WebSocket kernel to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SocketProxyTest {

    @Test
    fun connectsAndARequestGetsItsReplyAndTheHeartbeatIsAnswered() {
        // Either state 2 or state 4 counts as ready for this test.
        SignedIn.until { SocketProxy.getConnectState() in setOf(2, 4) }
        assertEquals(StandIn.server.wsUrl(), SocketProxy.getSocketUrl())
        val reply = awaitOnMain {
            // needAuth = false lets op 24 go out without a login; the reply for this address has
            // "exist" false.
            SocketProxy.sendSocketTask<JsonObject>(24, hashMapOf("keyword" to "nobody@test.example"), needAuth = false)
        }
        assertTrue(reply.isSuss)
        assertEquals(false, reply.data!!.get("exist").asBoolean)
        // op 888 goes out when the connection opens; its answer is recorded
        val client = SocketProxy::class.java.getDeclaredField("mSocketClient").apply { isAccessible = true }.get(SocketProxy) as SocketClient
        SignedIn.until { client.heartBeatMan.mLastUpdateTime > 0 }
    }

    @Test
    fun aRequestNeedingTheLoginFailsOnceTheLoginHasExpired() {
        SignedIn.signOut()
        SignedIn.until { SocketProxy.getSocketConnectState() == MSocketConnectState.CONNECTED }   // connected, not signed in
        SocketProxy.setLoginOutTime(true)   // as a 9998 reply sets it
        try {
            val reply = awaitOnMain { SocketProxy.sendSocketTask<JsonObject>(150, hashMapOf("userId" to 1L)) }
            // The request must fail with the code -8202 while the expired flag is set.
            assertEquals(-8202, reply.code)
        } finally {
            // SocketProxy is an object shared by every test in the process, so the flag is cleared
            // here or later requests would be refused too.
            SocketProxy.setLoginOutTime(false)
        }
    }

    @Test
    fun aPushReachesOnlyTheListenersOfItsOp() {
        val me = SignedIn.signIn()
        val got = mutableListOf<Pair<Int, String>>()
        val other = mutableListOf<Int>()
        val listener = object : IMOSocketMsgListener {
            // The lock guards the list shared between the listener's calls and the test's reads.
            override fun onMsgReceiver(op: Int, msg: String) = synchronized(got) { got += op to msg }
        }
        val otherListener = object : IMOSocketMsgListener {
            override fun onMsgReceiver(op: Int, msg: String) { other += op }
        }
        SocketProxy.addSocketMsgReceiverListener(listOf(424242), listener)
        // The two listeners use different ops, so a push on 424242 must reach the first listener
        // only.
        SocketProxy.addSocketMsgReceiverListener(listOf(424243), otherListener)
        try {
            assertTrue(StandIn.server.push(me.id, 424242, """{"hello":"push"}"""))
            SignedIn.until { synchronized(got) { got.isNotEmpty() } }
            assertEquals(424242 to """{"hello":"push"}""", got.single())
            assertTrue(other.isEmpty())
        } finally {
            // Removing both listeners in finally keeps them from getting pushes in later tests.
            SocketProxy.removeSocketMsgReceiverListener(listener)
            SocketProxy.removeSocketMsgReceiverListener(otherListener)
        }
    }

    @Test
    fun aNewConnectionIsAuthenticatedByTokenAgain() {
        val me: BeanUserInfo = SignedIn.signIn()
        SocketProxy.disconnect()   // closes, then reconnects after 600 ms; state 2 starts op 6 with the saved token
        // First waits for the state to leave CONNECT_AUTH, so the next wait sees the new
        // connection's authentication and not the old one.
        SignedIn.until { SocketProxy.getSocketConnectState() != MSocketConnectState.CONNECT_AUTH }
        SignedIn.until { SocketProxy.getSocketConnectState() == MSocketConnectState.CONNECT_AUTH }
        val profile = awaitOnMain { SocketProxy.sendSocketTask<JsonObject>(150, hashMapOf("userId" to me.id)) }
        assertTrue(profile.msg, profile.isSuss)
    }
}
