package com.obnetra.im.sdk.core.socket

import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.SocketStateListener
import com.obnetra.im.sdk.MOOptions
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.model.MSocketConnectState
import com.valtador.hlah.Launcher
import com.valtador.hlah.awaitOnMain
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Q1: the IM long connection to the server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SocketProxyTest {

    private fun connected() {
        // The message module connects at start when it is in the build; otherwise connect as it would.
        if (AroHelper.get("/i_message/app").navigation() == null) {
            SocketProxy.init(RuntimeEnvironment.getApplication(), MOOptions().apply { socketListener = SocketStateListener() })
            SocketProxy.connect()
        }
        val end = System.currentTimeMillis() + 10_000
        while (SocketProxy.getSocketConnectState().type < MSocketConnectState.CONNECTED.type && System.currentTimeMillis() < end) {
            Launcher.settle(100)
        }
        assertTrue(SocketProxy.getSocketConnectState().type >= MSocketConnectState.CONNECTED.type)
    }

    @Test
    fun requestsAreFramedSentAndEachReplyMatchedToItsRequest() {
        connected()
        val (config, unknown) = awaitOnMain {
            val a = async { SocketProxy.sendSocketTask<JsonElement>(5010, hashMapOf("channel" to "google"), needAuth = false) }
            val b = async { SocketProxy.sendSocketTask<JsonElement>(424242, hashMapOf(), needAuth = false) }
            a.await() to b.await()
        }
        assertTrue(config.isSuss)
        assertTrue(config.data!!.asJsonObject.has("serverTime"))
        assertEquals(false, unknown.isSuss)
        assertTrue(unknown.msg.contains("424242"))
    }
}
