/*
 * Holds several room lists and a wealth ranking in memory, backed by JSON strings in the single
 * listCache store. Each get returns the in-memory field when it is set, and only reads and parses
 * the stored JSON when that field is null. Each save sets the field and rewrites the JSON. The
 * new-activity reply has no memory field and is parsed from storage on every call, while the seen
 * time is kept as a plain long.
 */
package com.obnetra.gochat.module.dating.utils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.api.arouter.bean.WealthRankReply
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.module.dating.bean.VoiceRoomActivityHasNewReply

object DatingCache {

    /**
     * Shared by every entry below, which are kept apart only by the key constant in each section.
     */
    private val listCache = MMKVHelper.get("go_find_list")


    /* ---------------- 最近房间列表缓存 ---------------- */
    private const val CACHE_RECENT_ROOM_LIST = "cache_recent_room"

    /**
     * Null means not loaded yet or nothing usable stored; once set it is never cleared here, so
     * later gets skip storage.
     */
    private var recentRoomList: CountryRoomListReply? = null

    fun getRecentRoomList(): CountryRoomListReply? {
        if (recentRoomList != null) {
            return recentRoomList
        }
        // If no string is stored, or it does not parse, the field stays null and null is returned;
        // a parse error is only printed, so the next call parses the same string again.
        listCache.getString(CACHE_RECENT_ROOM_LIST)?.also {
            try {
                recentRoomList = Gson().fromJson(it, CountryRoomListReply::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return recentRoomList
    }

    fun saveRecentList(info: CountryRoomListReply) {
        recentRoomList = info
        // Both copies are written, so later gets in this process return info without touching
        // storage.
        listCache.put(CACHE_RECENT_ROOM_LIST, JsonUtils.toJsonData(info))
    }



    /* ---------------- 关注房间列表缓存 ---------------- */
    private const val CACHE_FOLLOW_ROOM_LIST = "cache_follow_room"

    private var followRoomList: CountryRoomListReply? = null

    /**
     * Same load order as the recent list, under its own key and field.
     */
    fun getFollowRoomList(): CountryRoomListReply? {
        if (followRoomList != null) {
            return followRoomList
        }
        listCache.getString(CACHE_FOLLOW_ROOM_LIST)?.also {
            try {
                followRoomList = Gson().fromJson(it, CountryRoomListReply::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return followRoomList
    }

    fun saveFollowRoomList(info: CountryRoomListReply) {
        followRoomList = info
        listCache.put(CACHE_FOLLOW_ROOM_LIST, JsonUtils.toJsonData(info))
    }


    /* ---------------- 推荐房间列表缓存 ---------------- */
    private const val CACHE_RECOMMEND_ROOM_LIST = "cache_recommend_room"

    private var recommendRoomList: CountryRoomListReply? = null

    fun getRecommendRoomList(): CountryRoomListReply? {
        if (recommendRoomList != null) {
            return recommendRoomList
        }
        listCache.getString(CACHE_RECOMMEND_ROOM_LIST)?.also {
            try {
                recommendRoomList = Gson().fromJson(it, CountryRoomListReply::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return recommendRoomList
    }

    fun saveRecommendRoomList(info: CountryRoomListReply) {
        recommendRoomList = info
        listCache.put(CACHE_RECOMMEND_ROOM_LIST, JsonUtils.toJsonData(info))
    }

    /* ---------------- 国家房间列表缓存 ---------------- */
    private const val CACHE_COUNTRY_ROOM_LIST = "cache_country_room"

    private var countryRoomList: CountryRoomListReply? = null

    fun getCountryRoomList(): CountryRoomListReply? {
        if (countryRoomList != null) {
            return countryRoomList
        }
        listCache.getString(CACHE_COUNTRY_ROOM_LIST)?.also {
            try {
                countryRoomList = Gson().fromJson(it, CountryRoomListReply::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return countryRoomList
    }

    fun saveCountryRoomList(info: CountryRoomListReply) {
        countryRoomList = info
        listCache.put(CACHE_COUNTRY_ROOM_LIST, JsonUtils.toJsonData(info))
    }


    /* ---------------- 财富总榜前三缓存 ---------------- */
    private const val CACHE_WEALTH_TOP_THREE = "cache_wealth_top_three"

    private var wealthTopThree: WealthRankReply? = null

    /**
     * Same pattern as the room lists, but parsed as WealthRankReply.
     */
    fun getWealthTopThree(): WealthRankReply? {
        if (wealthTopThree != null) {
            return wealthTopThree
        }
        listCache.getString(CACHE_WEALTH_TOP_THREE)?.also {
            try {
                wealthTopThree = Gson().fromJson(it, WealthRankReply::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return wealthTopThree
    }

    fun saveWealthTopThree(info: WealthRankReply) {
        wealthTopThree = info
        listCache.put(CACHE_WEALTH_TOP_THREE, JsonUtils.toJsonData(info))
    }

    /* ---------------- 语音房间新活动缓存 ---------------- */
    private const val CACHE_VOICE_ROOM_NEW_ACTIVITY = "cache_voice_room_new_activity"

    fun getVoiceRoomNewActivity(): VoiceRoomActivityHasNewReply? {
        // No memory copy here: every call reads and parses storage again, and a parse error gives
        // null instead of throwing.
        return listCache.getString(CACHE_VOICE_ROOM_NEW_ACTIVITY)?.let {
            try {
                return@let Gson().fromJson(it, VoiceRoomActivityHasNewReply::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                return@let null
            }
        }
    }

    fun saveVoiceRoomNewActivity(info: VoiceRoomActivityHasNewReply) {
        listCache.put(CACHE_VOICE_ROOM_NEW_ACTIVITY, JsonUtils.toJsonData(info))
    }


    /* ---------------- 语音房间新活动查看时间 ---------------- */
    private const val CACHE_HAS_SEE_NEW_ACTIVITY = "cache_has_see_new_activity"

    /**
     * Returns the last time passed to saveHasSeeVoiceRoomNewActivity; when none was saved, the
     * result is whatever listCache.getLong gives for a missing key.
     */
    fun hasSeeVoiceRoomNewActivity(): Long {
        return listCache.getLong(CACHE_HAS_SEE_NEW_ACTIVITY)
    }

    fun saveHasSeeVoiceRoomNewActivity(time: Long) {
        listCache.put(CACHE_HAS_SEE_NEW_ACTIVITY, time)
    }
}
