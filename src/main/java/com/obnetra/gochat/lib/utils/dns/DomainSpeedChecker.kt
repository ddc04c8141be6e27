/*
 * Picks the fastest file host by timing a request to each candidate URL, then rewrites matching
 * request URLs to use that host. The singleton starts from the host cached in HlahDomainCache.
 * init fills the list and starts the timing run, and each host found is saved back through the
 * fastestDomain setter. checkDomainSpeed only rewrites once a non-empty host is known, from the
 * cache or a finished run.
 */
package com.obnetra.gochat.lib.utils.dns

import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger
import java.net.URL
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 域名检测
 */
class DomainSpeedChecker {

    /**
     * Holds a bare host, not a URL; the setter saves each non-null value to HlahDomainCache, so a
     * null result from a run leaves the stored host untouched.
     */
    private var fastestDomain: String? = ""
        set(value) {
            field = value
            value?.apply {
                HlahDomainCache.saveLastDomain(this)
            }
        }
    /**
     * Becomes true only when a timing run finishes, so calls to init before that, or after an
     * early return for an empty list or no network, start again.
     */
    private var isTestSpeed = false
    //待检测的域名列表
    private val domainList = ArrayList<String>()
    /**
     * Uses HlahDns, which merges system lookups with extra results.
     */
    private val okhttpClient = OkHttpClient.Builder().dns(HlahDns()).build()

    init {
        //启动时先读取缓存的最快域名
        fastestDomain = HlahDomainCache.mLastDomain
        Mloger.d( "获取上次缓存最快域名 $fastestDomain" )
    }

    /**
     * 初始化待测速的域名列表并开始测速，列表为空时使用本地域名
     */
    fun init( domains: List<String>) {
        if (isTestSpeed){
            Mloger.d( "当前已经测速过了"  )
            return
        }
        Mloger.d( "init test domains $domains" )
        domainList.clear()
        //域名更换检测
        if (domains.isEmpty() ) {
            // An empty input falls back to the built-in list, whose entries are full URLs because
            // they are passed to Request.Builder.url.
            domainList.addAll(localHlahDomains)
        } else {
            domainList.addAll(domains)
        }
        testDomainSpeed()
    }

    /**
     * 检测
     * 第一个参数表示是否有替换
     * 第二个参数表示当前的最新url
     */
    fun checkDomainSpeed(url: String): Pair<Boolean, String> {
        if (url.isEmpty()) return Pair(false, url)
        if (!url.startsWith("http")) return Pair(false, url)
        // URLs outside the sample-im family, or not starting with http, are left alone.
        if (!url.contains("sample-im")) return Pair(false, url)

        if (fastestDomain.isNullOrEmpty()) {
            return Pair(false, url)
        }

        val domainPair = getDomainFromUrl(url)

        if (!domainPair.first) return Pair(false, url)

        try {
            //替换最快的域名
            if (fastestDomain != domainPair.second) {
                //替换最快的url
                return Pair(true, url.replace(domainPair.second, fastestDomain!!))
            }
        } catch (_: Throwable) {
        }
        return Pair(false, url)
    }

    private fun getDomainFromUrl(url: String): Pair<Boolean,String> {
        try {
            return Pair(true, URL(url).host)
        }catch (e:Exception){
            Mloger.e( "exception url $url" )
            e.printStackTrace()
        }
        // A malformed URL gives (false, ""), which callers treat as not rewritable.
        return Pair(false, "")
    }

    /**
     * 测试各个域名的速度
     */
    private fun testDomainSpeed() {
        Mloger.d( "start test domain speed" )
        if (domainList.isEmpty()) return
        if (!NetworkUtils.isConnected()) return
        mLaunch {
            val domainSpeeds = domainList.map { domain ->
                var time = -1L
                try {
                    val request = Request.Builder().url(domain).build()
                    val startTime = System.currentTimeMillis()
                    okhttpClient.newCall(request).execute().close()
                    // A failed request keeps -1, which marks the domain as unusable below.
                    time = System.currentTimeMillis() - startTime
                } catch (e: Exception) {
                    Mloger.e( "测速失败：" + e.message )
                }
                Pair(domain, time)
            }.toMap()

            Mloger.d( "test domain speeds $domainSpeeds" )

            fastestDomain = domainSpeeds
                .filter { it.value != -1L }
                .minByOrNull { it.value }?.key?.let { getDomainFromUrl(it).second }
            Mloger.d( "test domain speed result $fastestDomain" )
            // Set even when all domains failed, which blocks later init calls.
            isTestSpeed = true
        }
    }

    companion object {
        private const val HLAH_HFILE_DOMAIN = "http://files-h.sample-im.example"

        private val localHlahDomains = listOf(
            HLAH_HFILE_DOMAIN
        )
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance:DomainSpeedChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DomainSpeedChecker()
        }
    }
}
