/*
 * Stores beauty presets as a JSON list under the key options in a per-user MMKV store named
 * rtc_call. It falls back to a built-in list of five presets. getCacheOptions always returns five
 * entries, and getBeautyOption picks the selected one from that list.
 */
package com.obnetra.module.agora

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.module.agora.bean.BeanBeautyType

object BeautyOptionsUtils {

    private const val CACHE_BEAUTY = "rtc_call"

    /**
     * 默认美颜参数
     */
    fun getDefaultOptions(): List<BeanBeautyType> {
        var gearData = arrayListOf<BeanBeautyType>()
        gearData.add(BeanBeautyType(0.35f, 0.4f, 0.1f, 0.3f,true))
        gearData.add(BeanBeautyType(0.8f, 0.6f, 0.2f, 0.3f))
        gearData.add(BeanBeautyType(1.0f, 0.5f, 0.2f, 0.3f))
        gearData.add(BeanBeautyType(0.7f, 0.4f, 0.4f, 0.4f))
        gearData.add(BeanBeautyType(1.0f, 0.7f, 0.1f, 0.6f))
        return gearData
    }

    /**
     * Builds a fresh default list on each call, so a position outside 0 to 4 throws
     * IndexOutOfBoundsException.
     */
    fun getDefaultOption(position: Int): BeanBeautyType {
        return getDefaultOptions()[position]
    }

    /**
     * 获取缓存美颜参数
     */
    fun getCacheOptions(): List<BeanBeautyType> {
        val typeJson = MMKVHelper.getUser(CACHE_BEAUTY).getString("options")
        var gearData: List<BeanBeautyType>? = null
        if (!TextUtils.isEmpty(typeJson)) {
            try {
                gearData = Gson().fromJson(typeJson, object : TypeToken<List<BeanBeautyType>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An empty, unparseable or wrong-sized cache is replaced by the defaults; for example, a
        // stored list of four presets yields the five defaults.
        if (gearData == null || gearData.size != 5) {
            gearData = getDefaultOptions()
        }
        return gearData
    }

    fun getBeautyOption(): BeanBeautyType? {
        val gearData = getCacheOptions()
        for (item in gearData) {
            // Returns the first entry with select set, or null if none has it.
            if (item.select) {
                return item
            }
        }
        return null
    }

    /**
     * True for any non-empty stored string, even one that getCacheOptions rejects in favour of the
     * defaults.
     */
    fun isCache(): Boolean {
        val typeJson = MMKVHelper.getUser(CACHE_BEAUTY).getString("options")
        return !typeJson.isNullOrEmpty() && typeJson.length > 0
    }

    /**
     * 缓存美颜参数
     */
    fun saveOptions(gearData: List<BeanBeautyType>){
        MMKVHelper.getUser(CACHE_BEAUTY).put("options", JsonUtils.toJsonData(gearData))
    }
}
