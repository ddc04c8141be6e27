/*
 * Gives access to medal config, while HonorMedalConfigManager holds the cache and performs the
 * syncs. The plain getters read only that cache and return null on a miss. getAsyncMedalItem
 * answers from the cache at once, or hands its callback to syncMedalsItem. getSyncMedalLvItem
 * suspends on that callback. Local paths are the level's image URL, stripped of its extension,
 * inside downloadPropsPath, which is the same naming the download client uses.
 */
package com.valtador.props.utils.medal

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 勋章管理类
 */
class HonorMedalsManager {
    companion object {
        /**
         * Returns the same lazily created singleton as instance.
         */
        fun getInstance(): HonorMedalsManager = instance

        @JvmStatic
        @get:JvmName("instance")
        val instance: HonorMedalsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HonorMedalsManager() }
    }

    fun init() {
        HonorMedalConfigManager.getInstance().initMedalsConfig()
    }

    fun syncMedalItem() = HonorMedalConfigManager.getInstance().syncProps()

    /**
     * 获取道具本地路径（同步，缓存不存在返回null，需额外处理）
     */
    fun getMedalLocalFilePathById(propId: Long, level: Int): String? {
        val resFileName = getMedalFileNameById(propId, level)
        // A null result can mean that the medal has no image URL for this level, or that its file
        // has not been downloaded yet.
        return if (resFileName.isNullOrEmpty()) null else {
            val path =
                AppDirsManager.downloadPropsPath + "/" + resFileName
            return if (FileUtils.isFileExists(path)) path else null
        }
    }

    /**
     * 获取道具文件名
     * @param propId 道具ID
     */
    fun getMedalFileNameById(propId: Long, level: Int): String? {
        // The level entry is picked from the cached item by getLvContent(level). No sync is
        // started when the item is missing.
        val propsItem = getMedalLvItem(propId, level)
        val resUrl = propsItem?.imgResource
        if (resUrl.isNullOrEmpty()) return null
        return getFileName(resUrl)
    }

    private fun getFileName(fileUrl: String): String =
        FileUtils.getFileNameNoExtension(fileUrl)

    /**
     * 获取道具数据（同步，缓存不存在，不回调，需额外处理）
     * @param propId 道具ID
     */
    fun getMedalItem(propId: Long): BeanMedalsReply? =
        HonorMedalConfigManager.getInstance().getPropsItem(propId)

    /**
     * 获取等级道具数据（同步，缓存不存在，不回调，需额外处理）
     * @param propId 道具ID
     */
    fun getMedalLvItem(propId: Long, level: Int): BeanMedalLvContent? =
        HonorMedalConfigManager.getInstance().getPropsItem(propId)?.getLvContent(level)

    /**
     * 获取等级道具数据（挂起等待结果）
     * @param propId 道具ID
     */
    suspend fun getSyncMedalLvItem(propId: Long, level: Int): BeanMedalLvContent? =
        suspendCancellableCoroutine { cot ->
            getAsyncMedalItem(propId) {
                // Resumes with null when the item is missing or has no content for this level.
                cot.resume(it?.getLvContent(level))
            }
        }

    /**
     * 获取道具数据（异步，返回结果）
     * @param propId 道具ID
     * @param propResult 道具结果回调
     */
    fun getAsyncMedalItem(
        propId: Long,
        propResult: (propsItem: BeanMedalsReply?) -> Unit
    ) {
        val propsItem = HonorMedalConfigManager.getInstance().getPropsItem(propId)
        if (propsItem != null) {
            // On a cache hit the callback runs synchronously on the caller's thread, before this
            // method returns.
            propResult(propsItem)
            return
        } else {
            // On a cache miss, when and on which thread propResult is called is up to
            // syncMedalsItem.
            HonorMedalConfigManager.getInstance()
                .syncMedalsItem(propId, propResult)
        }
    }

}
