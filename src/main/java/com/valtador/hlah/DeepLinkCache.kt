/*
 * Keeps one deep link string in the MMKV store named deep_link_cache. saveDeepLink writes it,
 * hasDeepLink reads it into memory and returns it, and removeDeepLink deletes the stored key.
 */
package com.valtador.hlah

import com.obnetra.gochat.lib.utils.MMKVHelper

object DeepLinkCache {
    private val cache = MMKVHelper.get("deep_link_cache")
    private const val CACHE_DEEP_LINK = "deep_link"
    private var deepLink = ""

    fun hasDeepLink(): String {
        cache.getString(CACHE_DEEP_LINK)?.runCatching {
            deepLink = this
        }?.exceptionOrNull()?.printStackTrace()
        return deepLink
    }

    fun saveDeepLink(link: String) {
        cache.put(CACHE_DEEP_LINK, link)
    }

    fun removeDeepLink() {
        cache.remove(CACHE_DEEP_LINK)
    }
}
