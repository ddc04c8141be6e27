/*
 * Keeps the wealth, charm and game level tables (types 1, 2 and 3) in memory and in an MMKV store,
 * and updates them from the server in steps. syncServiceLevelConfig sends the stored last sync
 * time and saves the time the server returns. checkAndUpdate then splits the returned items by
 * type, merges each group into its cached JSON by id through updateLevelList, and refills that
 * type's in-memory list sorted by level. Lookups go through the get...CfgList methods, which fill
 * an empty in-memory list from the cache on first use. getCurrentLevelItem then picks the first
 * entry whose level is at least the one asked for.
 */
package com.obnetra.gochat.lib.base.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanLevelCfgItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanLevelConfigReply
import com.obnetra.gochat.lib.base.http.BaseHttpApi
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger

/**
 * 等级配置工具类  财富等级/魅力等级/游戏等级
 */
object LevelConfigHelper {

    private const val MMKV_KEY_NAME = "level_cache"
    private const val MMKV_KEY_LAST_TIME = "last_time"
    private const val MMKV_KEY_LEVEL_WEALTH = "level_wealth_config"
    private const val MMKV_KEY_LEVEL_CHARM = "level_charm_config"
    private const val MMKV_KEY_LEVEL_GAME = "level_game_config"

    /**
     * Set only after a successful response, even when it carries no data; after that, later sync
     * calls return at once. It stays false while a request is running, so a second call made then
     * starts another request.
     */
    private var isInit = false  //是否初始化过

    /**
     * Each list is kept sorted by level ascending and stays empty until a sync or the first lookup
     * of its type fills it.
     */
    private val wealthList = ArrayList<BeanLevelCfgItem>()
    private val charmList = ArrayList<BeanLevelCfgItem>()
    private val gameList = ArrayList<BeanLevelCfgItem>()


    fun syncServiceLevelConfig() {
        if (isInit) {
            return
        }
        mLaunch {
            // Only items changed since this stored time are expected back; the reply's
            // lastSyncTime replaces it below.
            val lastTime = MMKVHelper.get(MMKV_KEY_NAME).getLong(MMKV_KEY_LAST_TIME)
            val getLevelCfgResult = BaseHttpApi.syncLevelConfig(lastTime)
            if (getLevelCfgResult.ok) {
                isInit = true
                val data = getLevelCfgResult.data
                if (data != null) {
                    MMKVHelper.get(MMKV_KEY_NAME).put(MMKV_KEY_LAST_TIME, data.lastSyncTime)
                    checkAndUpdate(data)
                }
            }
        }
    }

    private fun checkAndUpdate(levelReply: BeanLevelConfigReply) {
        // Items with a type other than 1, 2 or 3 are dropped, and a null items list gives three
        // empty groups.
        val wealthList = levelReply.items?.filter { it.type == 1 } ?: listOf()
        val charmList = levelReply.items?.filter { it.type == 2 } ?: listOf()
        val gameList = levelReply.items?.filter { it.type == 3 } ?: listOf()
        // A type with no new items keeps its current in-memory list, and its cache entry is not
        // rewritten.
        if (wealthList.isNotEmpty()) {
            this.wealthList.clear()
            this.wealthList.addAll(updateLevelList(MMKV_KEY_LEVEL_WEALTH, wealthList))
        }
        if (charmList.isNotEmpty()) {
            this.charmList.clear()
            this.charmList.addAll(updateLevelList(MMKV_KEY_LEVEL_CHARM, charmList))
        }
        if (gameList.isNotEmpty()) {
            this.gameList.clear()
            this.gameList.addAll(updateLevelList(MMKV_KEY_LEVEL_GAME, gameList))
        }
    }

    /**
     * 按id将新数据合并到缓存，保存后返回按等级排序的列表
     */
    fun updateLevelList(cacheKey: String, newItems: List<BeanLevelCfgItem>): List<BeanLevelCfgItem> {
        val cacheList = getLevelConfigCache(cacheKey)
        // Keyed by id, so if the cached JSON holds duplicate ids only the last one is kept.
        // Example: cached ids 1 and 2 merged with new ids 2 and 3 give 1, the new 2, and 3.
        val cacheMap = cacheList.associateBy { it.id }.toMutableMap()

        // 使用新数据更新旧数据：相同id直接替换，新id直接加入
        for (newItem in newItems) {
            cacheMap[newItem.id] = newItem
        }
        // 将 Map 的值收集到 List 并保存到缓存
        val updatedList = cacheMap.values.toMutableList()
        // The cache is saved in map order rather than level order, which is why every read of the
        // cache sorts by level again.
        saveConfig(cacheKey, updatedList)
        return updatedList.sortedBy { it.level }

    }


    private fun saveConfig(key: String, cacheList: List<BeanLevelCfgItem>) {
        MMKVHelper.get(MMKV_KEY_NAME).put(key, JsonUtils.toJsonData(cacheList))
    }

    /**
     * 1-财富 2-魅力 3-游戏
     */
    fun getLevelItemConfig(levelType: Int, level: Int): BeanLevelCfgItem? {
        return when (levelType) {
            1 -> {
                getWealthLevelItem(level)
            }

            2 -> {
                getCharmLevelItem(level)
            }

            3 -> {
                getGameLevelItem(level)
            }

            else -> {
                Mloger.d("no support level type $levelType")
                null
            }
        }
    }

    fun getLevelItemIcon(levelType: Int, level: Int): String? {
        return when (levelType) {
            1 -> {
                getWealthLevelIcon(level)
            }

            2 -> {
                getCharmLevelIcon(level)
            }

            3 -> {
                getGameLevelIcon(level)
            }

            else -> {
                Mloger.d("no support level type $levelType")
                null
            }
        }
    }

    fun getWealthLevelItem(level: Int): BeanLevelCfgItem? {
        return getCurrentLevelItem(level, getWealthLevelCfgList())
    }

    fun getCharmLevelItem(level: Int): BeanLevelCfgItem? {
        return getCurrentLevelItem(level, getCharmLevelCfgList())
    }

    fun getGameLevelItem(level: Int): BeanLevelCfgItem? {
        return getCurrentLevelItem(level, getGameLevelCfgList())
    }

    private fun getCurrentLevelItem(
        level: Int,
        cacheList: List<BeanLevelCfgItem>
    ): BeanLevelCfgItem? {
        // With no configuration of this type, either cached or synced, the lookup returns null.
        if (cacheList.isEmpty()) {
            return null
        }
        // Relies on the list being sorted by level ascending. Example: levels 0, 5 and 10 with
        // level 7 give 10; level 12 matches nothing, so the last entry, 10, is used.
        var targetItem = cacheList.find { it.level >= level }
        if (targetItem == null) {
            targetItem = cacheList.last()
        }
        return targetItem
    }


    fun getWealthLevelIcon(level: Int): String? {
        return getWealthLevelItem(level)?.rectangleIcon
    }

    fun getCharmLevelIcon(level: Int): String? {
        return getCharmLevelItem(level)?.rectangleIcon
    }

    fun getGameLevelIcon(level: Int): String? {
        return getGameLevelItem(level)?.rectangleIcon
    }


    private fun getWealthLevelCfgList(): List<BeanLevelCfgItem> {
        // If the cache is also empty, the list stays empty and every lookup reads MMKV again.
        if (wealthList.isEmpty()) {
            val cacheList = getLevelConfigCache(MMKV_KEY_LEVEL_WEALTH)
            val wealthList = cacheList.sortedBy { it.level }
            this.wealthList.addAll(wealthList)
        }
        return wealthList
    }

    private fun getCharmLevelCfgList(): List<BeanLevelCfgItem> {
        if (charmList.isEmpty()) {
            val cacheList = getLevelConfigCache(MMKV_KEY_LEVEL_CHARM)
            val charmList = cacheList.sortedBy { it.level }
            this.charmList.addAll(charmList)
        }
        return charmList
    }

    private fun getGameLevelCfgList(): List<BeanLevelCfgItem> {
        if (gameList.isEmpty()) {
            val cacheList = getLevelConfigCache(MMKV_KEY_LEVEL_GAME)
            val gameList = cacheList.sortedBy { it.level }
            this.gameList.addAll(gameList)
        }
        return gameList
    }

    private fun getLevelConfigCache(cacheKey: String): List<BeanLevelCfgItem> {
        val json = MMKVHelper.get(MMKV_KEY_NAME).getString(cacheKey)
        val gson = Gson()
        var cacheList: List<BeanLevelCfgItem>? = null
        // A missing or empty string, or JSON that fails to parse, gives an empty list; a parse
        // error is only printed.
        if (!TextUtils.isEmpty(json)) {
            try {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // BeanLevelCfgItem objects and not maps.
                cacheList = gson.fromJson<List<BeanLevelCfgItem>>(
                    json,
                    object : TypeToken<List<BeanLevelCfgItem>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return cacheList ?: ArrayList()

    }


}
