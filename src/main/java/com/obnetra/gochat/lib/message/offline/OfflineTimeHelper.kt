/*
 * Keeps a list of offline conversations and their timestamps in MMKVHelper's "offline" user store,
 * saved as one JSON string under "conversation", plus a separate "system_his" time.
 * recordConversationLastTime, updateLastTime and removeConversation each read the whole list with
 * getCacheConversationLastTime, change it, and write it all back with saveConversation.
 * updateLastTime only changes entries that are already stored, so a conversation must be recorded
 * before its time can be updated.
 */
package com.obnetra.gochat.lib.message.offline

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

object OfflineTimeHelper {
    /**
     * This is a getter, so getUser("offline") runs again on every access.
     */
    val cache:MMKVHelper get() = MMKVHelper.getUser("offline")

    /**
     * Entries match on conversationId plus conversationType. Cached entries win and keep their
     * stored timestamp, and only unseen ones from data are appended. For example, cache [A@10,
     * B@10] with data [B@20, C@20] leaves data as [C@20] and saves [A@10, B@10, C@20]. The
     * caller's data list is itself modified.
     */
    fun recordConversationLastTime(data:MutableList<MOIMOfflineManager.OfflineConversation>){
        //获取本地缓存的数据，用于与当前主动拉取回来的数据做对比
        val cacheConversationLastTime = getCacheConversationLastTime()
        Mloger.D("离线日志 本地缓存的数据  ${JsonUtils.toJsonData(cacheConversationLastTime)}")
        cacheConversationLastTime?.let{
            if (it.isNotEmpty()){
                //对比去重
                data.removeAll { d ->
                    it.firstOrNull { cache ->
                        cache.conversationId == d.conversationId && cache.conversationType == d.conversationType
                    } != null
                }
                Mloger.D("离线日志 去重后的  ${JsonUtils.toJsonData(data)}")

                val list = it + data
                Mloger.D("离线日志 新的会话列表  ${JsonUtils.toJsonData(list)}")
                saveConversation(list)
                return
            }
        }
        // With a null or empty cache, the pulled list is saved unchanged.
        saveConversation(data)
    }

    fun saveConversation(data:List<MOIMOfflineManager.OfflineConversation>){
        cache.put("conversation",JsonUtils.toJsonData(data))
    }

    /**
     * Returns null, not an empty list, when nothing is stored or the JSON fails to parse; the
     * parse exception is only printed.
     */
    fun getCacheConversationLastTime():MutableList<MOIMOfflineManager.OfflineConversation>?{
        val string = cache.getString("conversation")
        var result: MutableList<MOIMOfflineManager.OfflineConversation>? = null
        if (!TextUtils.isEmpty(string)) {
            try {
                result = Gson().fromJson(string, object : TypeToken<MutableList<MOIMOfflineManager.OfflineConversation>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun updateLastTime(conversation:Long,conversationType: MOConversationType,lastTime:Long){
        val cacheConversationLastTime = getCacheConversationLastTime()
        cacheConversationLastTime?.let{
            it.firstOrNull { item -> item.conversationType  == conversationType && item.conversationId == conversation }?.timestamp = lastTime
            saveConversation(it)
        }
    }

    fun removeConversation(conversationId:Long,conversationType: MOConversationType){
        val cacheConversationLastTime = getCacheConversationLastTime()
        cacheConversationLastTime?.let{
            it.removeAll { d -> d.conversationId == conversationId && d.conversationType == conversationType }
            saveConversation(it)
        }

    }

    fun getSystemHistoryTime():Long{
        return cache.getLong("system_his")
    }

    fun updateSystemHistoryTime(time:Long):Boolean{
        return cache.put("system_his",time)
    }
}
