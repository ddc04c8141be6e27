/*
 * Times one OkHttp call for the network diagnosis log. The factory gives each call a new listener,
 * and callStart stores the start time. Every later phase callback passes a label to record, which
 * logs it with the whole milliseconds elapsed since that start. OkHttp invokes these callbacks as
 * the phases happen, so the log reads as the call's timeline, ending in callEnd or callFailed.
 */
package com.obnetra.gochat.module.mine.nettrace

import com.tencent.mars.xlog.Mloger
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Logs the phases of one network-test request (dns, connect, tls, request, response), each with the
 * milliseconds since the call started, so the diagnosis log shows where a request stalls.
 */
class NetworkListener : EventListener() {

    companion object {
        /**
         * Each call gets its own listener, so the start time of one call never mixes with another.
         */
        fun get(): EventListener.Factory {
            // A new listener per call means callStartNanos is never shared, even when several
            // calls run at once.
            return object : EventListener.Factory {
                override fun create(call: Call): EventListener {
                    return NetworkListener()
                }
            }
        }
    }

    /**
     * Zero until callStart sets it. OkHttp reports callStart before any other event, so record
     * never measures from zero.
     */
    private var callStartNanos = 0L

    private fun record(name: String) {
        // Integer division truncates: for example, 2_700_000 ns elapsed is logged as 2ms.
        val elapsed = (System.nanoTime() - callStartNanos) / 1_000_000
        Mloger.d("$name: ${elapsed}ms")
    }

    override fun callStart(call: Call) {
        callStartNanos = System.nanoTime()
        // Logs the URL instead of a duration, since this is the reference point for all later
        // times.
        Mloger.d("callStart: ${call.request().url}")
    }

    override fun dnsStart(call: Call, domainName: String) {
        record("dnsStart $domainName")
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        record("dnsEnd $domainName $inetAddressList")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        record("connectStart $inetSocketAddress")
    }

    override fun secureConnectStart(call: Call) {
        record("secureConnectStart")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        // A null handshake prints the text null in place of the TLS version.
        record("secureConnectEnd ${handshake?.tlsVersion}")
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        // A null protocol is logged as the text null.
        record("connectEnd $protocol")
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        record("connectFailed ${ioe.message}")
    }

    override fun requestHeadersEnd(call: Call, request: okhttp3.Request) {
        record("requestHeadersEnd")
    }

    override fun responseHeadersEnd(call: Call, response: okhttp3.Response) {
        record("responseHeadersEnd ${response.code}")
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        record("responseBodyEnd $byteCount bytes")
    }

    override fun callEnd(call: Call) {
        record("callEnd")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        // Logs the exception message with the elapsed time. A null message appears as the text
        // null.
        record("callFailed ${ioe.message}")
    }
}
