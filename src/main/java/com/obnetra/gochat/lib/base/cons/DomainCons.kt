/*
 * Supplies the server endpoints the app connects to, from one lazily created shared instance. Each
 * getter reads DebugCache's release-IP flag at the moment of the call and returns either the
 * production value or the test-server value. Switching the flag therefore changes results without
 * recreating the instance. The list getters return several candidate addresses, and the others
 * return a single URL; the properties at the end expose these getters in property form.
 */
package com.obnetra.gochat.lib.base.cons

import com.obnetra.gochat.lib.base.utils.DebugCache

class DomainCons {

    companion object {
        private const val IP_ADDRESS_LOCAL: String = "203.0.113.10"

        @JvmStatic
        fun getInstance() = instance

        /**
         * The lazy delegate builds the object on first access and is synchronized by default, so
         * every caller of getInstance gets the same object. The JvmName annotation keeps the Java
         * getter named instance.
         */
        @get:JvmName("instance")
        val instance: DomainCons by lazy { DomainCons() }
    }

    // 审核用
    fun getSocketAudit() {
        listOf(
            "tcp://203.0.113.11:16666",
        )
    }
    fun getSyncAudit() {
        listOf(
            "https://audit-sync.app.example",
        )
    }


    // 链接用
    fun getSocketAddrArray(): List<String> {
        // The flag is read on every call rather than cached, so a debug setting changed at runtime
        // takes effect on the next request for addresses.
        if (DebugCache.getInstance().isReleaseIp()) {
            // Three entries that mix TCP and secure WebSocket transports, some by host name and
            // one by raw IP.
            return listOf(
                "tcp://socket.app.example:11111",
                "wss://ws.app.example",
                "tcp://203.0.113.12:11111",
            )
        }
        // Test-server entries: one TCP and one plain WebSocket address on the same host, on
        // adjacent ports.
        return listOf(
            // 测试服
            "tcp://203.0.113.10:16666",
            "ws://203.0.113.10:16667"
        )
    }

    fun getSyncAddrArray(): List<String> {
        if (DebugCache.getInstance().isReleaseIp()) {
            return listOf(
                "https://sync.app.example",
                "http://203.0.113.13:5679",
            )
        }
        return listOf(
            "http://203.0.113.10:15679"
        )
    }

    fun getGsAddrArray(): List<String> {
        if (DebugCache.getInstance().isReleaseIp()) {
            return listOf(
                "http://203.0.113.14:22000",
                "https://gs.app.example",
            )
        }
        return listOf(
            "http://203.0.113.10:22000"
        )
    }

    /**
     * Repeats the first socket entry of the matching environment in getSocketAddrArray as a
     * separate literal, so the two stay in agreement only if they are edited together.
     */
    fun getDomainSocketUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "tcp://socket.app.example:11111"
        }
        return "tcp://203.0.113.10:16666"
    }

    /**
     * Matches the WebSocket entry of the same environment in getSocketAddrArray.
     */
    fun getDomainWebSocketUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "wss://ws.app.example"
        }
        return "ws://203.0.113.10:16667"
    }

    // web地址，只与环境相关
    fun getH5Url(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "https://www.app.example"
        }
        return "http://203.0.113.10:9116"
    }

    /**
     * 客服，或者webUrl
     */
    fun getCustomerUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "https://customer.app.example"
        }
        return "http://203.0.113.10:9107"
    }

    fun getGuildUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "https://guild.app.example"
        }
        return "http://203.0.113.10:9118"
    }

    /**
     * 货币经销
     */
    fun getCurrencyDealerUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "https://dealer.app.example"
        }
        return "http://203.0.113.10:9115"
    }

    /**
     * 巴罗特
     */
    fun getDomainBalootUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "wss://baloot.app.example/connect"
        }
        return "ws://203.0.113.10:8080/connect"
    }

    fun getBDUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "https://bd.app.example"
        }
        return "http://203.0.113.10:9118"
    }

    //转盘地址
    fun getRouletteUrl(): String {
        if (DebugCache.getInstance().isReleaseIp()) {
            return "https://roulette.app.example"
        }
        return "http://203.0.113.10:9122"
    }


    /**
     * Unlike the other getters, this one ignores the release-IP flag and returns the same single
     * entry in every environment.
     */
    fun getResourceUrlList(): List<String> {
        return listOf(
            "http://file.app.example",
        )
    }

    // Property forms of the getters above, as DomainHelper reads them; lists come as fresh
    // mutable copies.
    val socketAddrArray @JvmName("socketAddrArrayProperty") get() = getSocketAddrArray().toMutableList()
    /**
     * Each read runs the getter again, so the value follows the current flag. List properties
     * return a new MutableList on every read, so changes a caller makes never reach later reads or
     * other callers.
     */
    val syncAddrArray @JvmName("syncAddrArrayProperty") get() = getSyncAddrArray().toMutableList()
    val gsAddrArray @JvmName("gsAddrArrayProperty") get() = getGsAddrArray().toMutableList()
    val domainSocketUrl @JvmName("domainSocketUrlProperty") get() = getDomainSocketUrl()
    val domainWebSocketUrl @JvmName("domainWebSocketUrlProperty") get() = getDomainWebSocketUrl()
    val h5Url @JvmName("h5UrlProperty") get() = getH5Url()
    val customerUrl @JvmName("customerUrlProperty") get() = getCustomerUrl()
    val guildUrl @JvmName("guildUrlProperty") get() = getGuildUrl()
    val currencyDealerUrl @JvmName("currencyDealerUrlProperty") get() = getCurrencyDealerUrl()
    val domainBalootUrl @JvmName("domainBalootUrlProperty") get() = getDomainBalootUrl()
    val BDUrl @JvmName("BDUrlProperty") get() = getBDUrl()
    val rouletteUrl @JvmName("rouletteUrlProperty") get() = getRouletteUrl()
    val resourceUrlList @JvmName("resourceUrlListProperty") get() = getResourceUrlList().toMutableList()
}
