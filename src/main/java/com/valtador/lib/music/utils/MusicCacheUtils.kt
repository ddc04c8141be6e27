/*
 * Stores the song list, play mode and volume in one per-user MMKV store, and maps a song's md5 to
 * its cached file. Saving the list also deletes the cached files of songs that are no longer in
 * it, then asks MusicManager to refresh. addMusicList prepends songs and then saves through the
 * same path.
 */
package com.valtador.lib.music.utils

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.valtador.lib.music.bean.BeanMusic

object MusicCacheUtils {

    private const val MUSIC_CACHE_NAME = "music_list"
    private const val MUSIC_CACHE_LIST = "list"
    private const val MUSIC_CACHE_MODE = "mode"
    private const val MUSIC_CACHE_VOLUME = "volume"

    /**
     * 获取音乐缓存的绝对路径
     */
    fun getCachePath(): String {
        return AppDirsManager.getMusicPath()
    }

    /**
     * Each cached song is a file named by its md5, placed directly in the music directory.
     */
    fun getCacheMusicPath(md5: String): String {
        return getCachePath() + "/" + md5
    }


    fun getQttLogPath(): String {
        return AppDirsManager.getQttLogPath()
    }

    /**
     * 返回音乐列表
     */
    fun getMusicList(): MutableList<BeanMusic> {
        val strCache = MMKVHelper.getUser(MUSIC_CACHE_NAME).getString(MUSIC_CACHE_LIST)
        var result: MutableList<BeanMusic>? = null
        // A missing or unparsable value gives an empty list, never null.
        if (!TextUtils.isEmpty(strCache)) {
            try {
                result = Gson().fromJson(
                    strCache,
                    object : TypeToken<List<BeanMusic>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result ?: arrayListOf()

    }

    /**
     * 保存音乐列表
     */
    fun saveMusicList(list: List<BeanMusic>) {
        val oldList = getMusicList()
        // Songs are matched by md5. Old [A,B,C] saved as [A,C] deletes only B's file.
        val diffList = oldList.filter {
            list.none { b ->
                b.md5 == it.md5
            }
        }
        for (bi in diffList) {
            // 删除已经删除的歌曲文件
            FileUtils.delete(getCacheMusicPath(bi.md5))
        }
        MMKVHelper.getUser(MUSIC_CACHE_NAME).put(MUSIC_CACHE_LIST, JsonUtils.toJsonData(list))
        MusicManager.getInstance().refreshMusicList()
    }

    fun addMusicList(data: List<BeanMusic>) {
        val oldList = getMusicList()
        // New songs go first; duplicates are not filtered out.
        oldList.addAll(0, data)
        saveMusicList(oldList)
    }

    fun saveMusicMode(mode: Int) {
        MMKVHelper.getUser(MUSIC_CACHE_NAME).put(MUSIC_CACHE_MODE, mode)
    }

    fun getMusicMode(): Int {
        // Returns 1 if no mode has been saved.
        return MMKVHelper.getUser(MUSIC_CACHE_NAME).getInt(MUSIC_CACHE_MODE, 1)
    }


    fun saveMusicVolume(volume: Int) {
        MMKVHelper.getUser(MUSIC_CACHE_NAME).put(MUSIC_CACHE_VOLUME, volume)
    }

    fun getMusicVolume(): Int {
        // Returns 100 if no volume has been saved.
        return MMKVHelper.getUser(MUSIC_CACHE_NAME).getInt(MUSIC_CACHE_VOLUME, 100)
    }
}
