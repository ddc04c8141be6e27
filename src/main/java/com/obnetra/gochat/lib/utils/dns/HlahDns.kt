/*
 * OkHttp DNS resolver that joins system lookup results with those from GOOGLE_DNS, logging and
 * ignoring a failure in either.
 */
package com.obnetra.gochat.lib.utils.dns

import com.tencent.mars.xlog.Mloger
import java.net.InetAddress
import okhttp3.Dns

/**
 * 自定义DNS
 */
class HlahDns : Dns {
    override fun lookup(hostname: String): MutableList<InetAddress> {
        val result = mutableListOf<InetAddress>()
        try {
            // Both sources are tried one after the other, so one failing does not stop the other;
            // if both fail the list is empty.
            result.addAll(Dns.SYSTEM.lookup(hostname))
        } catch (e: Exception){
            Mloger.D("dns system exception ${e.message}")
        }
        try {
            result.addAll(HLAH_DNS.GOOGLE_DNS.lookup(hostname))
        }catch (e: Exception){
            Mloger.D("dns other exception ${e.message}")
        }
        return result
    }

    /**
     * 两个常用的DNS服务商
     */
    object HLAH_DNS {
        /**
         * 谷歌的
         */
        @JvmField
        val GOOGLE_DNS: Dns = DnsGoogle()

        /**
         * cloudFlare的
         */
        @JvmField
        val CLOUDFLARE_DNS: Dns = DnsCloudflare()

        private class DnsCloudflare : Dns {
            override fun lookup(hostname: String): List<InetAddress> = InetAddress.getAllByName("1.1.1.1").toList()

        }

        private class DnsGoogle : Dns {
            override fun lookup(hostname: String): List<InetAddress> = InetAddress.getAllByName("8.8.8.8").toList()

        }
    }
}
