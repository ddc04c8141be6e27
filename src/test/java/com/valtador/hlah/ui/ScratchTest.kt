package com.valtador.hlah.ui

import com.obnetra.gochat.module.login.http.LoginSocketApi
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.valtador.hlah.awaitOnMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun t() {
        println("SCR state0 " + SocketProxy.getSocketConnectState())
        val r = awaitOnMain { LoginSocketApi.getEmailCode(1, "a@b.example") }
        println("SCR ${r.code} ${r.msg} " + SocketProxy.getSocketConnectState())
        val r2 = awaitOnMain { LoginSocketApi.getEmailCode(1, "a@b.example") }
        println("SCR ${r2.code} ${r2.msg} " + SocketProxy.getSocketConnectState())
    }
}
