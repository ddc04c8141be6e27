/*
 * Fetches sticker groups and the stickers in each group through DatingSocketApi, and keeps the
 * results in memory caches that live as long as the process. Ordinary rooms use group type
 * argument 2 and game rooms use argument 3, and each kind has its own group cache and its own
 * per-id cache. A cached value is returned until reset clears all four caches. downSticker builds
 * a local file path from the URL's file name and downloads the file only when no file exists at
 * that path.
 */
package com.obnetra.gochat.module.dating.utils

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object StickerUtils {

    /**
     * Holds the group list returned for argument 2. Callers get this same list object back, not a
     * copy.
     */
    private val group = mutableListOf<BeanSticker>()
    /**
     * Maps a group id to its sticker list. An id whose request succeeded stays cached even if its
     * list is empty.
     */
    private val sticker = hashMapOf<Int, List<BeanSticker>>()
    private val gameGroup = mutableListOf<BeanSticker>()
    private val gameSticker = hashMapOf<Int, List<BeanSticker>>()

    /**
     * After this call, every getter sends its request again on its next use.
     */
    fun reset() {
        group.clear()
        sticker.clear()
        gameGroup.clear()
        gameSticker.clear()
    }

    /**
     * 获取表情包本地路径
     */
    fun getLocalPath(url: String): String {
        // The extension is dropped, so a URL ending in "abc.gif" maps to the sticker directory
        // plus "/abc".
        val name = FileUtils.getFileNameNoExtension(url)
        return AppDirsManager.getStickerPath() + "/" + name
    }

    /**
     * 获取表情包组列表 (房间使用)
     */
    suspend fun getStickerGroup(): List<BeanSticker> {

        if (group.isNotEmpty()) return group

        val res = DatingSocketApi.getStickerGroupListArg(2)
            .data
        val items = res?.items

        // Null or empty items are not cached, so the next call sends the request again.
        return if (!items.isNullOrEmpty()) {
            group.clear()
            group.addAll(items)
            return group
        } else {
            mutableListOf()
        }
    }

    /**
     * 获取表情包列表 (房间使用)
     */
    suspend fun getStickerList(id: Int): List<BeanSticker> {
        if (sticker[id] != null) {
            return sticker[id]!!
        }
        val resp = DatingSocketApi.getStickerListArg(id)
        // A failed response is not stored, so the same id is requested again next time.
        if (!resp.ok) {
            return mutableListOf()
        }
        // A successful response with no items caches an empty list, so that id is not requested
        // again until reset.
        val list = resp.data?.items?.toMutableList() ?: mutableListOf()
        sticker[id] = list
        return list
    }

    /**
     * 获取游戏表情包组列表 (房间使用)
     */
    suspend fun getGameRoomStickerGroup(): List<BeanSticker> {
        if (gameGroup.isNotEmpty()) {
            return gameGroup
        }

        // Argument 3 selects the game-room groups. As with ordinary rooms, an empty result is not
        // cached.
        val res = DatingSocketApi.getStickerGroupListArg(3)
            .data
        val items = res?.items

        return if (!items.isNullOrEmpty()) {
            gameGroup.clear()
            gameGroup.addAll(items)
            return gameGroup
        } else {
            mutableListOf()
        }
    }

    /**
     * 获取游戏表情包列表 (房间使用)
     */
    suspend fun getGameRoomStickerList(id: Int): List<BeanSticker> {
        // This cache is kept apart from the sticker map even though it uses the same request, so
        // one id can be stored in both.
        if (gameSticker[id] != null) {
            return gameSticker[id]!!
        }
        val resp = DatingSocketApi.getStickerListArg(id)
        if (!resp.ok) {
            return mutableListOf()
        }
        val list = resp.data?.items?.toMutableList() ?: mutableListOf()
        gameSticker[id] = list
        return list
    }

    /**
     * Resumes with the local file path on success, or with an empty string when the download
     * fails.
     */
    suspend fun downSticker(url: String): String = suspendCoroutine { continuation ->
        val name = FileUtils.getFileNameNoExtension(url)
        val path = getLocalPath(url)
        if (FileUtils.isFileExists(path)) {
            continuation.resume(path)
        } else {
            DownClient.getInstance().down(url) {
                setLocalPath(AppDirsManager.getStickerPath())
                // Writing to a ".temp" name means an unfinished download never sits at the final
                // path, which the existence check would treat as complete.
                fileName = "$name.temp"
                onSuss {
                    // The rename gives the final name without an extension, so the returned path
                    // matches what getLocalPath builds for later calls.
                    FileUtils.rename(AppDirsManager.getStickerPath() + "/" + fileName, name)
                    continuation.resume(AppDirsManager.getStickerPath() + "/" + name)
                }
                onFail {
                    continuation.resume("")
                }
            }
        }
    }
}
