/*
 * Keeps the last chosen host both in memory and in SPUtils storage.
 */
package com.obnetra.gochat.lib.utils.dns

import com.blankj.utilcode.util.SPUtils
import com.tencent.mars.xlog.Mloger

object HlahDomainCache {
    private const val CACHE_DOMAIN = "hlah_domain_info"
    private const val KEY_LAST_HLAH_DOMAIN = "hlah_domain_info_last"

    private var cachedLastDomain: String? = null

    /**
     * 获取上次使用成功的
     */
    val mLastDomain: String?
        get() {
            // The in-memory value wins when set; otherwise storage is read on each access.
            cachedLastDomain?.apply {
                return this
            }
            return SPUtils.getInstance(CACHE_DOMAIN).getString(KEY_LAST_HLAH_DOMAIN)
        }

    fun saveLastDomain(lastDomain: String) {
        // Saving the current value again writes nothing.
        if (lastDomain == mLastDomain) {
            return
        }
        cachedLastDomain = lastDomain
        Mloger.d( "lastDomain保存  $lastDomain" )
        SPUtils.getInstance(CACHE_DOMAIN).put(KEY_LAST_HLAH_DOMAIN, lastDomain)
    }

    fun clear() {
        // Stores "" and then clears memory, so the next read comes from storage.
        saveLastDomain("")
        cachedLastDomain = null
    }
}
