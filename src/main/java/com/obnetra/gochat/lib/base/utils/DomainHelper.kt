/*
 * Picks and rotates the server addresses the app connects to. It fetches an address config from a
 * list of gs servers, stores that config as JSON in the ht_domain SharedPreferences, and serves
 * socket, sync, H5, customer, merchant and other URLs from it, falling back to DomainCons when a
 * field is missing. init walks the gs list with retries and saves the config through
 * reqDomainAddress, and getCache parses that JSON again on every lookup, so each getter sees the
 * latest config. Several getters rotate by finding the current entry in their list and taking the
 * next one, wrapping to the first. errorHttp drives this rotation for sync URLs through nowUrls,
 * and the H5-style getters rotate on background speed tests.
 */
package com.obnetra.gochat.lib.base.utils

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.base.cons.DomainCons
import com.obnetra.gochat.lib.base.http.BaseHttpApi
import com.obnetra.gochat.lib.base.http.BeanDomain
import com.obnetra.gochat.lib.framework.https.httpTimeout
import com.obnetra.gochat.lib.framework.https.socketTimeout
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.dns.HlahDns
import com.obnetra.gochat.lib.utils.dns.HlahDomainCache
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.tencent.mars.xlog.Mloger
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class DomainHelper {

    /**
     * 已请求gs地址的次数
     */
    var gsCount = 0

    /**
     * 是否有拿到动态域名回来了
     */
    private var isGetDomainSuss = false

    /**
     * 是否正在请求gs地址
     */
    @Volatile
    private var isReqGs = false

    /**
     * 保存读取到的IP
     */
    var localIP: String = ""
        /**
         * Written only by reqDomainAddress, from the ip of a fetched config, so it stays empty
         * until a config has arrived.
         */
        private set

    // SharedPreferences名
    private val CACHE_DOMAIN = "ht_domain"

    //保存的socket地址
    private val CACHE_SOCKET_NOW = "socke_now"

    //保存的gs地址
    private val CACHE_GS_URL = "gs_url"

    //保存的同步地址
    private val CACHE_SYNC_URL = "sync_url"

    /**
     * 保存当前请求的地址类型和地址
     */
    private val nowUrls: HashMap<String, String> = hashMapOf()
    /**
     * Used only by testDomainSpeed, so speed tests resolve hosts through HlahDns.
     */
    private val okhttpClient = OkHttpClient.Builder().dns(HlahDns()).build()

    /**
     * The instance is created lazily on first access, and getInstance returns that same object.
     */
    companion object {
        @JvmStatic
        fun getInstance() = instance

        // Makes the Java getter for instance be named instance() rather than getInstance(), which
        // the explicit function already uses.
        @get:JvmName("instance")
        val instance: DomainHelper by lazy { DomainHelper() }
    }

    // 依次请求gs地址获取动态域名
    fun init(): Deferred<Unit> = GlobalScope.async {
        // The check and the set of isReqGs happen under one lock, so only one gs loop runs at a
        // time. A second call returns at once, and its Deferred completes without waiting for the
        // running loop.
        synchronized(this@DomainHelper) {
            if (isReqGs) return@async
            isReqGs = true
        }

        val maxRetryCount = 30
        // gsCount is not reset when the loop ends without success. A later call starts from the
        // remaining budget and runs no attempts once 30 are used.
        while (gsCount < maxRetryCount) {
            gsCount++
            //获取当前的gs地址 没有获取保底地址 从头开始
            var addr = SPUtils.getInstance(CACHE_DOMAIN).getString(CACHE_GS_URL)
            // With no stored address, addr matches no list entry. index ends at the list size and
            // newIndex at size+1, so the wrap below picks gsList[0]. For example, a 3-entry list
            // gives index 3 and newIndex 4, which selects entry 0.
            if (addr == null || addr.isEmpty()) {
                var index = 0
                val gsList = getGsList()
                for (item in gsList) {
                    if (item == addr) {
                        break
                    }
                    index++
                }
                val newIndex = index + 1
                addr = if (gsList.size > newIndex) gsList[newIndex] else gsList[0]
                Mloger.d("新的gs地址  $addr")
            } else {
                Mloger.d("使用缓存的gs  $addr")
            }
            try {
                // Any return without an exception counts as success here, and the loop stops.
                reqDomainAddress(addr)
                gsCount = 0
                isReqGs = false
                return@async
            } catch (e: Exception) {
                //gs地址无效
                var index = 0
                // The failed address is looked up again so that the next entry gets stored. For
                // example, failing on b in [a,b,c] stores c, and failing on c wraps to a. The next
                // iteration then reads this stored address.
                val gsList = getGsList()
                for (item in gsList) {
                    if (item == addr) {
                        break
                    }
                    index++
                }
                val newIndex = index + 1
                val newUrl = if (gsList.size > newIndex) gsList[newIndex] else gsList[0]
                Mloger.d("gs请求失败 url=$addr  缓存下一个 url=$newUrl")
                SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_GS_URL, newUrl)
                //每个请求间隔1秒
                delay(1000)
            }
        }
        // Reached only after the attempt budget is used up, so later init calls can start a new
        // loop.
        isReqGs = false
    }

    /**
     * 清理所有缓存
     */
    fun clearCache() {
        // Empties the stored gs, sync and socket addresses and the config JSON, so getCache
        // returns null and every list falls back to DomainCons. The h5, customer, coinMerchant and
        // bd indexes live in the default preferences file and are kept.
        SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_GS_URL, "")
        SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_SYNC_URL, "")
        SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_SOCKET_NOW, "")
        // The preferences file name CACHE_DOMAIN also serves as the key of the stored config JSON.
        SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_DOMAIN, "")
        nowUrls.clear()
    }

    //根据传入的gs地址 请求addrConfig地址
    private suspend fun reqDomainAddress(gs: String?) {
        val fullUrl = gs + "/addrConfig"
        val result = BaseHttpApi.getDomainAddress(fullUrl)
        // When result.ok is false, nothing is stored and no exception is thrown.
        if (result.ok) {
            //保存成功的gs地址
            SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_GS_URL, gs)
            Mloger.d("reqGsAddress  $fullUrl")
            //拿到动态域名回来了
            val bean = result.data
            bean?.let {
                Mloger.d("拉取下动态地址  $it")
                isGetDomainSuss = true
                // The http and socket timeouts are only overwritten by positive values, so a
                // missing or zero field keeps the current setting.
                if (it.shortTimeout > 0) {
                    //http超时设置
                    httpTimeout = it.shortTimeout
                }
                if (it.longTimeout > 0) {
                    //socket超时设置
                    com.obnetra.gochat.lib.framework.https.socketTimeout = it.longTimeout
                }
                // This JSON is what getCache parses, which makes the fetched lists visible to
                // every getter.
                SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_DOMAIN, JsonUtils.toJsonData(it))
                //保存读取到的IP
                localIP = it.ip
            }
        }
    }

    // 得到gs地址
    private fun getGsList(): MutableList<String> {
        var gs: MutableList<String>
        // Uses the gs list from the cached config when it is present and non-empty, and otherwise
        // the built-in DomainCons list. getCache parses the JSON on each of its up to three calls
        // here.
        if (getCache() != null && !getCache()!!.gs.isNullOrEmpty()) {
            Mloger.d("gs 缓存有数据，从gs字段取")
            gs = getCache()!!.gs
        } else {
            Mloger.d("gs 缓存没有数据，从本地写死的取")
            gs = DomainCons.instance.gsAddrArray
        }
        Mloger.d("获取gs所有地址 $gs")
        return gs
    }

    // 获取本地缓存域名
    // @return BeanDomain
    private fun getCache(): BeanDomain? {
        return try {
            // Returns null when nothing is stored or when parsing throws, and callers treat both
            // cases as having no config.
            val str = SPUtils.getInstance(CACHE_DOMAIN).getString(CACHE_DOMAIN)
            val gson = Gson()
            var bean: BeanDomain? = null
            if (!TextUtils.isEmpty(str)) {
                val type = object : TypeToken<BeanDomain>() {}.type
                bean = gson.fromJson<BeanDomain>(str, type)
            }
            bean
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //切换Socket域名 会重新请求gs地址 清理所有环境 重新连接socket
    suspend fun switchSocketDomain() {
        // The cache is cleared first, so init finds no stored gs address and starts from gsList[0]
        // of the fallback list. Only after the new config is fetched does the code drop the
        // remembered URLs, reconnect the socket and clear the DNS cache.
        clearCache()
        // If another init is already running, this await returns at once without waiting for it.
        init().await()
        nowUrls.clear()
        SocketProxy.refreshConnect(true)
        HlahDomainCache.clear()
        delay(1500)
        GlobalConfig.instance.initConfig()
    }

    //拿到这次可用的域名
    fun getSocketDomain(nowDomain: String): String {
        Mloger.d("请求地址  $nowDomain")
        // While no config has arrived, each call starts init in the background without waiting for
        // it, so this call still uses whatever is cached now.
        mLaunch(MIO) {
            if (!isGetDomainSuss) {
                init()
            }
        }
        val nowCacheDomain = SPUtils.getInstance(CACHE_DOMAIN).getString(CACHE_SOCKET_NOW)
        val socketArray = getCache()?.socket
        // With no current domain, the last persisted socket address is reused only if it is still
        // in the cached socket list.
        if (nowDomain.isNullOrEmpty()) {
            if (!nowCacheDomain.isNullOrEmpty()) {
                if (socketArray?.contains(nowCacheDomain) == true) {
                    Mloger.d("先用上次的  $nowCacheDomain")
                    return nowCacheDomain
                }
            }
        }
        if (!socketArray.isNullOrEmpty()) {
            var index = 0
            for (item in socketArray) {
                if (item == nowDomain) {
                    break
                }
                index++
            }
            val newIndex = index + 1
            // If nowDomain is not in the list, or is its last entry, the result wraps to entry 0.
            // With [a,b,c], b gives c and c gives a.
            val newDomain = if (socketArray.size > newIndex) socketArray[newIndex] else socketArray[0]
            // The chosen address is persisted, so the next empty-nowDomain call can reuse it.
            SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_SOCKET_NOW, newDomain)
            Mloger.d("新的地址  $newDomain")
            return newDomain
        }
        // Reached only when the cached config has no socket list.
        return DomainCons.instance.domainWebSocketUrl
    }


    /**
     * Unlike getSocketDomain, this version reads the merged socket list, filters it by scheme and
     * persists nothing.
     */
    fun getSocketDomainAddress(type: Int, nowDomain: String): String {
        Mloger.d("请求地址 type $type socketUrl $nowDomain")
        mLaunch(MIO) {
            if (!isGetDomainSuss) {
                init()
            }
        }
        // Only entries whose scheme fits the type are picked from: 1 selects "ws" and anything
        // else "tcp".
        val socketArray = getSocketList().filter { it.startsWith(if (type == 1) "ws" else "tcp") }
        // With no current address, picks the first fitting entry.
        if (nowDomain.isNullOrEmpty()) {
            val domain = socketArray.firstOrNull() ?: getDefaultSocketDomain(type)
            Mloger.d("新的地址  $domain")
            return domain
        }
        // The "ws" prefix also matches "wss" entries. The same wrap applies: an unknown nowDomain
        // or the last entry yields the first filtered entry.
        if (!socketArray.isNullOrEmpty()) {
            var index = 0
            for (item in socketArray) {
                if (item == nowDomain) {
                    break
                }
                index++
            }
            val newIndex = index + 1
            val newDomain = if (socketArray.size > newIndex) socketArray[newIndex] else socketArray[0]
            Mloger.d("新的地址  $newDomain")
            return newDomain
        }
        return getDefaultSocketDomain(type)
    }

    /**
     * Type 1 maps to the WebSocket default, and every other type maps to the plain socket default.
     */
    private fun getDefaultSocketDomain(type: Int): String {
        return if (type == 1) DomainCons.instance.domainWebSocketUrl
        else DomainCons.instance.domainSocketUrl
    }

    /**
     * 得到socket地址
     * @return MutableList<String>
     */
    private fun getSocketList(): MutableList<String> {
        var socket: MutableList<String>
        // Same cached-or-DomainCons fallback as getGsList, applied to the socket field.
        if (getCache() != null && !getCache()!!.socket.isNullOrEmpty()) {
            Mloger.d("socket 缓存有数据，从socket字段取")
            socket = getCache()!!.socket
        } else {
            Mloger.d("socket 缓存没有数据，从本地写死的取")
            socket = DomainCons.instance.socketAddrArray
        }
        Mloger.d("获取socket所有地址 $socket")
        return socket
    }

    //进行测速的回调
    private fun testDomainSpeed(domain: String, block: (Boolean) -> Unit) {
        // Times one GET of the domain on the IO dispatcher and reports the result to block on the
        // main dispatcher. An exception gives -1, which is reported as false.
        mLaunch(MIO) {
            val startTime: Long
            val endTime: Long
            val timeDiff = try {
                val request = Request.Builder()
                    .url(domain)
                    .build()
                startTime = System.currentTimeMillis()
                // OkHttp's execute does not throw for HTTP error statuses, so any completed
                // response counts as reachable. The response is closed without being read.
                okhttpClient.newCall(request).execute().close()
                endTime = System.currentTimeMillis()
                endTime - startTime
            } catch (ex: Exception) {
                Mloger.e("$domain 测速失败：${ex.message}")
                -1L
            }
            withContext(MMain) {
                // Only a positive elapsed time counts as success, so a request that completes
                // within 0 ms is reported as false.
                block(timeDiff > 0)
            }
            Mloger.d("$domain test domain speeds $timeDiff")
        }
    }

    /**
     * Read once from the default preferences file when the object is created. Later changes are
     * persisted only after a successful speed test.
     */
    private var h5Index: Int = SPUtils.getInstance().getInt("h5Index", 0)
    val h5Url @JvmName("h5UrlProperty") get() = getH5Url()
    /**
     * Returns the current entry at once and tests it in the background. A passing test persists
     * the index, and a failing one moves the in-memory index on for the next call. An index beyond
     * the list, left over from a longer earlier list, is reset to 0.
     */
    fun getH5Url(): String {
        val h5Array = getCache()?.shareAddr
        if (!h5Array.isNullOrEmpty()) {
            if (h5Index >= h5Array.size) {
                h5Index = 0
            }
            val domain = h5Array[h5Index]
            testDomainSpeed(domain) {
                if (it) {
                    SPUtils.getInstance().put("h5Index", h5Index)
                } else {
                    // For example, with 3 entries a failure at index 2 gives (2+1)%3 = 0.
                    h5Index = (h5Index + 1) % h5Array.size
                }
            }
            Mloger.d("getH5Url $domain")
            return domain
        } else {
            return DomainCons.instance.h5Url
        }
    }

    /**
     * Same index scheme as h5Index, applied to the customer list.
     */
    private var customerIndex: Int = SPUtils.getInstance().getInt("customerIndex", 0)
    val customerUrl @JvmName("customerUrlProperty") get() = getCustomerUrl()
    fun getCustomerUrl(): String {
        val customerArray = getCache()?.customer
        if (!customerArray.isNullOrEmpty()) {
            if (customerIndex >= customerArray.size) {
                customerIndex = 0
            }
            val domain = customerArray[customerIndex]
            testDomainSpeed(domain) {
                if (it) {
                    SPUtils.getInstance().put("customerIndex", customerIndex)
                } else {
                    customerIndex = (customerIndex + 1) % customerArray.size
                }
            }
            Mloger.d("getCustomerUrl $domain")
            return domain
        } else {
            return DomainCons.instance.customerUrl
        }
    }

    /**
     * Always returns the DomainCons guild URL, whereas getBDdUrl rotates through the cached guild
     * list.
     */
    val guildUrl @JvmName("guildUrlProperty") get() = getGuildUrl()
    fun getGuildUrl(): String {
        val domain = DomainCons.instance.guildUrl
        Mloger.d("getGuildUrl $domain")
        return domain
    }

    /**
     * Same index scheme as h5Index, applied to the coinMerchant list.
     */
    private var coinMerchantIndex: Int = SPUtils.getInstance().getInt("coinMerchantIndex", 0)
    val coinMerchant @JvmName("coinMerchantProperty") get() = getCoinMerchant()
    fun getCoinMerchant(): String {
        val coinMerchantArray = getCache()?.coinMerchant
        if (!coinMerchantArray.isNullOrEmpty()) {
            if (coinMerchantIndex >= coinMerchantArray.size) {
                coinMerchantIndex = 0
            }
            val domain = coinMerchantArray[coinMerchantIndex]
            testDomainSpeed(domain) {
                if (it) {
                    SPUtils.getInstance().put("coinMerchantIndex", coinMerchantIndex)
                } else {
                    coinMerchantIndex = (coinMerchantIndex + 1) % coinMerchantArray.size
                }
            }
            Mloger.d("getCoinMerchant $domain")
            return domain
        } else {
            return DomainCons.instance.currencyDealerUrl
        }
    }

    /**
     * Same index scheme as h5Index, applied to the cached guild list.
     */
    private var bdIndex: Int = SPUtils.getInstance().getInt("bdIndex", 0)
    val bDdUrl @JvmName("bDdUrlProperty") get() = getBDdUrl()
    fun getBDdUrl(): String {
        val coinMerchantArray = getCache()?.guild
        if (!coinMerchantArray.isNullOrEmpty()) {
            if (bdIndex >= coinMerchantArray.size) {
                bdIndex = 0
            }
            val domain = coinMerchantArray[bdIndex]
            testDomainSpeed(domain) {
                if (it) {
                    SPUtils.getInstance().put("bdIndex", bdIndex)
                } else {
                    bdIndex = (bdIndex + 1) % coinMerchantArray.size
                }
            }
            Mloger.d("getBDUrl $domain")
            return domain
        } else {
            return DomainCons.instance.BDUrl
        }
    }

    val rouletteGameUrl @JvmName("rouletteGameUrlProperty") get() = getRouletteGameUrl()
    fun getRouletteGameUrl(): String {
        val rouletteUrlArray = getCache()?.rouletteUrl
        if (!rouletteUrlArray.isNullOrEmpty()) {
            // Always uses the first entry, with no rotation or speed test.
            return rouletteUrlArray[0]
        } else {
            return DomainCons.instance.rouletteUrl
        }
    }

    /**
     * 得到同步地址
     * @return String
     */
    val syncUrl @JvmName("syncUrlProperty") get() = getSyncUrl()
    /**
     * Prefers the persisted sync URL and otherwise the first list entry. Recording it in nowUrls
     * lets errorHttp match failing requests to it later.
     */
    fun getSyncUrl(): String {
        var nowSyncUrl = SPUtils.getInstance(CACHE_DOMAIN).getString(CACHE_SYNC_URL)
        if (nowSyncUrl != null && nowSyncUrl.isNotEmpty()) {
            nowUrls["sync"] = nowSyncUrl
        } else {
            val syncList = getSyncList()
            nowUrls["sync"] = syncList[0]
            nowSyncUrl = syncList[0]
        }
        Mloger.d("getSyncUrl $nowSyncUrl")
        return nowSyncUrl
    }

    /**
     * 根据不同的url类型刷新对应的地址
     * @param urlType String
     */
    private fun refreshUrl(urlType: String) {
        Mloger.d("刷新地址 sync $urlType")
        // Only the "sync" type is handled, and getSyncUrl is the only shown code that fills
        // nowUrls.
        if (urlType == "sync") {
            val syncList = getSyncList()
            if (syncList.isNotEmpty()) {
                //取到上一次的使用的地址 在集合中匹配到下标 然后 加1 取到新的地址
                val nowDomain = nowUrls["sync"]
                var index = 0
                for (item in syncList) {
                    if (item == nowDomain) {
                        break
                    }
                    index++
                }
                val newIndex = index + 1
                // If the remembered URL is missing from the list, it wraps to the first entry. The
                // result is both remembered and persisted, so getSyncUrl returns it next time.
                val newDomain = if (syncList.size > newIndex) syncList[newIndex] else syncList[0]
                nowUrls["sync"] = newDomain
                Mloger.d("刷新地址 nowDomain:$nowDomain  new:${newDomain}")
                //把新的地址 存起来
                SPUtils.getInstance(CACHE_DOMAIN).put(CACHE_SYNC_URL, newDomain)
            }
        }
    }

    /**
     * 得到SYNC地址
     * @return MutableList<String>
     */

    private fun getSyncList(): MutableList<String> {
        var addrMutableList: MutableList<String>
        // Same cached-or-DomainCons fallback as getGsList, applied to syncAddr.
        if (getCache() != null && !getCache()!!.syncAddr.isNullOrEmpty()) {
            Mloger.d("Sync 缓存有数据，从syncAddr字段取")
            addrMutableList = getCache()!!.syncAddr
        } else {
            Mloger.d("Sync 缓存没有数据，从本地写死的取")
            addrMutableList = DomainCons.instance.syncAddrArray
        }
        Mloger.d("获取Sync所有地址 $addrMutableList")
        return addrMutableList
    }

    fun getBalootUrl(): String {
        val rouletteUrlArray = getCache()?.baloot
        // The DomainCons value is used only when the cached config or its baloot field is null.
        val url = rouletteUrlArray ?: DomainCons.instance.domainBalootUrl
        Mloger.d("getBalootUrl $url")
        return url
    }

    /**
     * 得到资源地址
     * @return MutableList<String>
     */
    val resourceDomains @JvmName("resourceDomainsProperty") get() = getResourceDomains()
    fun getResourceDomains(): MutableList<String> {
        // Returns the cached list when present, otherwise the DomainCons list. Unlike other
        // getters, it has no empty-list check.
        return getCache()?.resourceDomain ?: DomainCons.instance.resourceUrlList
    }

    /**
     * 接口请求错误时切换对应类型的地址
     * @param errorUrl String?
     * @param t Throwable
     * @param code Int?
     */
    fun errorHttp(errorUrl: String?, t: Throwable?, code: Int?) {
        if (errorUrl == null) return
        //响应失败的地址
        Mloger.d("  接口请求错误  $errorUrl  $t   $code")
        // Rotation happens only for the listed HTTP codes or exception types. ConnectException,
        // UnknownHostException and the other listed exceptions are IOException subclasses, so any
        // IOException qualifies.
        if (code == 400 || code == 404
            || code == 502 || code == 500 || code == 410 || t is SocketTimeoutException || t is SSLHandshakeException || t is ConnectException || t is UnknownHostException
            || t is SocketTimeoutException || t is SocketException || t is IOException
        ) {
            Mloger.d("upErrorAddr  累加次数  $errorUrl  $t   $code")
            // Picks the first remembered URL that appears inside the failing URL and refreshes its
            // type. Nothing happens if no remembered URL matches.
            nowUrls.toList().firstOrNull {
                errorUrl.contains(it.second)
            }?.first?.let { refreshUrl(it) }
        }
    }

    /**
     * socket 连接超时时间
     * @return Int
     */
    fun getSocketTimeOut(): Int {
        // Reads the shared socket timeout, which reqDomainAddress replaces with a positive
        // longTimeout. toInt truncates it.
        return socketTimeout.toInt()
    }


    /**
     * Delegates to GlobalConfig and keeps no state of its own.
     */
    fun isAuditEnv() :Boolean{
        return GlobalConfig.instance.isAuditEnv
    }
}
