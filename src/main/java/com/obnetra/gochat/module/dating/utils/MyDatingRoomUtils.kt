/*
 * Keeps the user's own dating voice room details and voice game list in memory, backed by the
 * "go_my_dating_room" key-value store, so both can be restored when the in-memory copy is empty.
 * The save methods set the field and write its JSON under a fixed key. The getters return the
 * field if it is set, otherwise parse the stored JSON with Gson and keep the result. The room id
 * and the has-room check are derived from the loaded room info, and the game-open check reads the
 * loaded game list.
 */
package com.obnetra.gochat.module.dating.utils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper

class MyDatingRoomUtils {
    private var datingVoiceRoom: BeanVoiceChatInfo? = null

    private var datingGameList: VoiceGameList? = null
    private val myDatingRoomCache = MMKVHelper.get("go_my_dating_room")
    private val CACHE_DATING_ROOM = "dating_room"
    private val CACHE_DATING_GAME_LIST = "dating_game_list"

    /**
     * 判断自己是否有语音直播间
     */
    val isHasDatingVoiceRoom: Boolean get() =
        if (getMyDatingVoiceRoomId() <= 0 || datingVoiceRoom?.status == 2 || datingVoiceRoom?.status == 0) {
            // Reached when no room id is loaded (null info gives 0) or the room status is 0 or 2.
            // Any other status, including a null status with a positive id, gives true.
            false
        } else {
            true
        }

    /**
     * 保存直播间详情信息
     */
    fun saveMyDatingVoiceRoomInfo(datingRoom: BeanVoiceChatInfo?) {
        datingVoiceRoom = datingRoom
        // The field and the store are written together, so a later read with an empty field still
        // finds the last saved room.
        myDatingRoomCache.put(CACHE_DATING_ROOM, JsonUtils.toJsonData(datingRoom))
    }

    /**
     * 直播间详情信息
     */
    @get:JvmName("myDatingVoiceRoomInfo")
    val myDatingVoiceRoomInfo: BeanVoiceChatInfo? get() = getMyDatingVoiceRoomInfo()

    fun getMyDatingVoiceRoomInfo(): BeanVoiceChatInfo? {
        if (datingVoiceRoom != null) {
            return datingVoiceRoom
        }
        // Only reached when nothing is held in memory. A missing store entry leaves the result
        // null.
        val cacheJson = myDatingRoomCache.getString(CACHE_DATING_ROOM)
        cacheJson?.also {
            // A malformed stored string is logged and swallowed, so the method returns null
            // instead of throwing, and the next call tries to parse again.
            runCatching {
                datingVoiceRoom = Gson().fromJson(
                    cacheJson,
                    BeanVoiceChatInfo::class.java
                )
            }.exceptionOrNull()?.printStackTrace()
        }
        return datingVoiceRoom
    }

    @get:JvmName("myDatingVoiceRoomId")
    val myDatingVoiceRoomId: Long get() = getMyDatingVoiceRoomId()

    fun getMyDatingVoiceRoomId(): Long {
        val info = getMyDatingVoiceRoomInfo()
        // Falls back to 0 when no info is loaded, which the has-room check treats as having no
        // room.
        return info?.id ?: 0L
    }

    /**
     * 保存语音游戏列表
     */
    fun saveDatingGameList(gameList: VoiceGameList?) {
        datingGameList = gameList
        myDatingRoomCache.put(CACHE_DATING_GAME_LIST, JsonUtils.toJsonData(gameList))
    }

    fun getDatingGameList(): VoiceGameList? {
        if (datingGameList != null) {
            return datingGameList
        }
        val cacheJson = myDatingRoomCache.getString(CACHE_DATING_GAME_LIST)
        cacheJson?.also {
            runCatching {
                datingGameList = Gson().fromJson(
                    cacheJson,
                    VoiceGameList::class.java
                )
            }.exceptionOrNull()?.printStackTrace()
        }
        return datingGameList
    }

    /**
     * 判断当前游戏是否正在开放
     */
    fun checkGameIsExit(tvType:Int):Boolean{
        //部分房间游戏不需要判断开发状态
        if (tvType !in 7..15 &&
                tvType !in 17..23 &&
                tvType !in 25..34) {
            // Types outside 7–15, 17–23 and 25–34 (for example 6, 16 or 24) always count as open,
            // without looking at the game list.
            return true
        }
        var isHas = false
        // The return inside the inline forEach exits the whole method at the first game with the
        // same tvType. A null list or null games leaves false.
        getDatingGameList()?.games?.forEach {
            if (it.tvType == tvType) {
                isHas = true
                return isHas
            }
        }
       return isHas
    }

    /**
     * The instance is created lazily on first access, and both getInstance and the instance getter
     * return that one object.
     */
    companion object {
        @get:JvmName("instance")
        val instance: MyDatingRoomUtils by lazy { MyDatingRoomUtils() }
        @JvmStatic
        fun getInstance() = instance
    }

}
