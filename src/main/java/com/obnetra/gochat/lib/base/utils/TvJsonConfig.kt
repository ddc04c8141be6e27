/*
 * Fetches a list of TV animation items in a coroutine and downloads each item's url through
 * DownClient. It fills jsonMap with each download's result, keyed by item id, and saves the reply
 * as JSON in an MMKV store. One lazily built instance is shared through the companion.
 */
package com.obnetra.gochat.lib.base.utils

import com.obnetra.gochat.lib.base.http.TvAnimationReply
import com.obnetra.gochat.lib.base.http.TvJsonHttpApi
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.mLaunch

import kotlin.jvm.JvmStatic

class TvJsonConfig {

    private var jsonList: TvAnimationReply? = null
    private val jsonListCache = MMKVHelper.get("tv_json_list")
    private val CACHE_JSON_LIST = "tv_json"

    private val jsonMap = HashMap<Int, String>()

    /**
     * Returns the live map, which fills in asynchronously after initConfig.
     */
    fun getTvJsonMap() = jsonMap


    fun initConfig() {
        mLaunch {
            try {
                val result = TvJsonHttpApi.getJsonList()
                result.data?.let {
                    this@TvJsonConfig.jsonList  = it
                    downLoadJson(this@TvJsonConfig.jsonList)
                    jsonListCache.put(CACHE_JSON_LIST,JsonUtils.toJsonData(it))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    private fun downLoadJson(newJsonList: TvAnimationReply?) {
        newJsonList?.items?.forEach { item->
            DownClient.getInstance().downTvAnim(item.url){
                onSuss {
                    jsonMap[item.id] = it
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: TvJsonConfig by lazy { TvJsonConfig() }
    }

    /**
     * The map is not cleared; new downloads overwrite entries with the same id.
     */
    fun reset() {
        initConfig()
    }
}
