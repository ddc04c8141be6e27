/*
 * Persists the tracking-enable flag and a timestamp in the MMKV store named go_track_cache. Both
 * Kotlin properties and the isTrackEnable/setTrackEnable functions read and write the same key.
 * The JvmName annotations stop the generated Java accessors from clashing with those explicit
 * functions.
 */
package com.obnetra.lib_track.utils

import com.obnetra.gochat.lib.utils.MMKVHelper

object TrackCacheUtils {

    private val cache: MMKVHelper = MMKVHelper.get("go_track_cache")

    private const val CACHE_TRACK_ENABLE = "cache_track_enable"

    private const val CACHE_TODAY_TIMESTAMP = "cache_today_timestamp"

    var trackEnable: Boolean
        @JvmName("trackEnableProperty") get() = isTrackEnable()
        @JvmName("trackEnablePropertySet") set(value) = setTrackEnable(value)

    var isTrackEnable: Boolean
        @JvmName("isTrackEnableProperty") get() = isTrackEnable()
        @JvmName("isTrackEnablePropertySet") set(value) = setTrackEnable(value)

    fun isTrackEnable(): Boolean {
        return cache.getBoolean(CACHE_TRACK_ENABLE)
    }

    fun setTrackEnable(isEnable: Boolean) {
        cache.put(CACHE_TRACK_ENABLE, isEnable)
    }

    fun getTodayTimestamp(): Long {
        return cache.getLong(CACHE_TODAY_TIMESTAMP)
    }

    fun saveTodayTimestamp(timestamp:Long) {
        cache.put(CACHE_TODAY_TIMESTAMP, timestamp)
    }

}
