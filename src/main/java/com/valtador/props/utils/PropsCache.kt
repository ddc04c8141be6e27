/*
 * Persists prop, medal, honor-medal and interaction lists as JSON strings in one key-value store,
 * and rebuilds them as typed lists on read. Each of the first three lists pairs a saved list with
 * a last-sync timestamp. A one-time reset flag makes the first read of each timestamp return 0
 * rather than the stored value. The same store also keeps per-user gift-pack "don't show again"
 * flags and close timestamps. Every operation reopens the store by its environment-specific name
 * instead of holding a handle.
 */
package com.valtador.props.utils

import com.blankj.utilcode.util.GsonUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanResInteract
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.utils.MMKVHelper

/**
 * [PropsCache]
 * 道具请求结果的本地数据缓存
 */
object PropsCache {

    /**
     * The store name passes through GlobalConfig.keyByEnv, so each environment reads and writes
     * its own separate store.
     */
    private val proDataCacheName: String
        get() = GlobalConfig.keyByEnv("cache_props")

    private const val KEY_PROP_LAST_SYNC_TIME_RESET = "prop_lastSyncTime_reset"

    private const val KEY_PROP_LAST_SYNC_TIME = "prop_lastSyncTime"

    private const val KEY_PROP_HISTORY_DATA = "prop_History"

    /**
     * A getter rather than a stored value, so every call resolves the store again from the current
     * environment-based name.
     */
    private val mmkv get() = MMKVHelper.get(proDataCacheName)

    /**
     * [getPropsLastSyncTime]
     * 首次读取(或清除数据后)=0
     */
    fun getPropsLastSyncTime(): Long {
        // When the reset flag is absent, this sets it and returns 0 without reading the stored
        // time. For example, with 500 stored and no flag, the first call returns 0 and the next
        // returns 500.
        if (mmkv.getBoolean(KEY_PROP_LAST_SYNC_TIME_RESET).not()) {
            //首次标记为true
            mmkv.put(KEY_PROP_LAST_SYNC_TIME_RESET, true)
            return 0L
        }
        return mmkv.getLong(KEY_PROP_LAST_SYNC_TIME)
    }

    /**
     * Only the timestamp is written; the reset flag is left unchanged, so a 0 returned before the
     * flag was set is not affected by this call.
     */
    fun updatePropsLastSyncTime(lastSyncTime: Long) {
        mmkv.put(KEY_PROP_LAST_SYNC_TIME, lastSyncTime)
    }


    /**
     * [savePropsToLocal]
     * 保存数据到本地
     */
    fun savePropsToLocal(props: List<BeanPropsReply>) =
        mmkv.put(
            KEY_PROP_HISTORY_DATA,
            GsonUtils.toJson(props)
        )


    /**
     * [getPropsData]
     *
     * 获取本地缓存道具信息
     */
    fun getPropsData(): List<BeanPropsReply> {
            // Returns an empty list when nothing is stored or the stored string is empty;
            // otherwise Gson parses it as a list of the element type.
            val propsData = mmkv.getString(KEY_PROP_HISTORY_DATA)
            if (propsData.isNullOrEmpty().not()) {
                return GsonUtils.fromJson(propsData, GsonUtils.getListType(BeanPropsReply::class.java))
            }
            return emptyList<BeanPropsReply>()
        }

    /**
     * Medals repeat the prop pattern with their own keys, so their reset flag and timestamp are
     * independent of the props ones.
     */
    private const val KEY_MEDAL_LAST_SYNC_TIME_RESET = "medal_lastSyncTime_reset"
    private const val KEY_MEDAL_LAST_SYNC_TIME = "medal_lastSyncTime"
    private const val KEY_MEDAL_HISTORY_DATA = "medal_History"

    fun getMedalsLastSyncTime(): Long {
        if (mmkv.getBoolean(KEY_MEDAL_LAST_SYNC_TIME_RESET).not()) {
            //首次标记为true
            mmkv.put(KEY_MEDAL_LAST_SYNC_TIME_RESET, true)
            return 0L
        }
        return mmkv.getLong(KEY_MEDAL_LAST_SYNC_TIME)
    }

    fun updateMedalsLastSyncTime(lastSyncTime: Long) {
        mmkv.put(KEY_MEDAL_LAST_SYNC_TIME, lastSyncTime)
    }


    /**
     * [saveMedalsToLocal]
     * 保存数据到本地
     */
    fun saveMedalsToLocal(props: List<BeanMedalsReply>): Boolean{
        // Returns the result of the store write to the caller.
        return mmkv.put(
            KEY_MEDAL_HISTORY_DATA,
            GsonUtils.toJson(props)
        )
    }
    /**
     * [getMedalsData]
     *
     * 获取本地缓存道具信息
     */
    fun getMedalsData(): List<BeanMedalsReply> {
            val propsData = mmkv.getString(KEY_MEDAL_HISTORY_DATA)
            if (propsData.isNullOrEmpty().not()) {
                return GsonUtils.fromJson(propsData, GsonUtils.getListType(BeanMedalsReply::class.java))
            }
            return emptyList<BeanMedalsReply>()
        }

    /**
     * Honor medals use the same BeanMedalsReply type as medals but separate keys, so the two lists
     * never overwrite each other.
     */
    private const val KEY_HONOR_MEDAL_LAST_SYNC_TIME_RESET = "honor_medal_lastSyncTime_reset"
    private const val KEY_HONOR_MEDAL_LAST_SYNC_TIME = "honor_medal_lastSyncTime"
    private const val KEY_HONOR_MEDAL_HISTORY_DATA = "honor_medal_History"

    fun getHonorMedalsLastSyncTime(): Long {
        if (mmkv.getBoolean(KEY_HONOR_MEDAL_LAST_SYNC_TIME_RESET).not()) {
            //首次标记为true
            mmkv.put(KEY_HONOR_MEDAL_LAST_SYNC_TIME_RESET, true)
            return 0L
        }
        return mmkv.getLong(KEY_HONOR_MEDAL_LAST_SYNC_TIME)
    }

    fun updateHonorMedalsLastSyncTime(lastSyncTime: Long) {
        mmkv.put(KEY_HONOR_MEDAL_LAST_SYNC_TIME, lastSyncTime)
    }


    /**
     * [saveHonorMedalsToLocal]
     * 保存数据到本地
     */
    fun saveHonorMedalsToLocal(props: List<BeanMedalsReply>): Boolean{
        return mmkv.put(
            KEY_HONOR_MEDAL_HISTORY_DATA,
            GsonUtils.toJson(props)
        )
    }
    /**
     * [getHonorMedalsData]
     *
     * 获取本地缓存道具信息
     */
    val honorMedalsData: List<BeanMedalsReply>
        get() {
            // Declared as a property, yet every access reads and parses the stored JSON again.
            val propsData = mmkv.getString(KEY_HONOR_MEDAL_HISTORY_DATA)
            if (propsData.isNullOrEmpty().not()) {
                return GsonUtils.fromJson(propsData, GsonUtils.getListType(BeanMedalsReply::class.java))
            }
            return emptyList<BeanMedalsReply>()
        }


    /**
     * Interaction data has a saved list only, with no sync timestamp or reset flag.
     */
    private const val KEY_INTERACT_HISTORY_DATA = "interact_history"

    /**
     * [saveInteractToLocal] 保存互动数据到本地
     */
    fun saveInteractToLocal(props: List<BeanResInteract>): Boolean{
        return mmkv.put(
            KEY_INTERACT_HISTORY_DATA,
            GsonUtils.toJson(props)
        )
    }

    /**
     * [getInteractsData] 获取本地缓存互动数据
     */
    fun getInteractsData(): List<BeanResInteract> {
            val propsData = mmkv.getString(KEY_INTERACT_HISTORY_DATA)
            if (propsData.isNullOrEmpty().not()) {
                return GsonUtils.fromJson(propsData, GsonUtils.getListType(BeanResInteract::class.java))
            }
            return emptyList<BeanResInteract>()
        }


    /**
     * 礼包不再提醒标记，按用户id存储
     */
    fun checkPropGiftPackNoTipAgain(userId: Long) = mmkv.getBoolean(userId.toString())
    /**
     * The key is the bare user id, which shares the store with the named keys above. The flag is
     * only ever set to true here, never cleared.
     */
    fun setPropGiftPackNoTipAgain(userId: Long) {
        mmkv.put(userId.toString(), true)
    }

    /**
     * 礼包今日关闭的时间戳，按用户id存储
     */
    fun checkPropGiftPackCloseToday(userId: Long) = mmkv.getLong("${userId}_timestamp")
    /**
     * The key is the id plus "_timestamp", so user 42 maps to "42_timestamp"; a later call
     * overwrites the earlier value.
     */
    fun setPropGiftPackCloseToday(userId: Long, timeStamp: Long) {
        mmkv.put("${userId}_timestamp", timeStamp)
    }

}
