/*
 * Looks up medal data by prop id and level through a lazily created singleton, and maps a level's
 * image resource to a local downloaded file. The chain runs getMedalItem, getMedalLvItem,
 * getMedalFileNameById, then getMedalLocalFilePathById. Each step returns null as soon as one
 * finds nothing. getAsyncMedalItem answers from local config when it can, otherwise asks
 * MedalConfigManager to sync that prop, and getSyncMedalLvItem wraps it as a suspend call.
 */
package com.valtador.props.utils.medal

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MedalsManager {

    companion object {
        /**
         * Returns the same object as instance, for callers that want a function.
         */
        fun getInstance(): MedalsManager = instance

        @JvmStatic
        @get:JvmName("instance")
        val instance: MedalsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MedalsManager() }
    }

    fun init() {
        MedalConfigManager.instance.initMedalsConfig()
    }

    fun syncMedalItem() {
        MedalConfigManager.instance.syncProps()
    }

    /**
     * 获取勋章等级本地文件地址
     * @param propId 道具id
     * @param level 勋章等级
     * @return 本地地址
     */
    fun getMedalLocalFilePathById(propId: Long, level: Int): String? {
        val medalFileName = getMedalFileNameById(propId, level)
        var medalPath: String? = null
        if (!medalFileName.isNullOrEmpty()) {
            // The name has no extension, so e.g. "lv2_icon" checks <download props dir>/lv2_icon,
            // a file stored under the bare name.
            medalPath = AppDirsManager.getDownloadPropsPath() + "/" + medalFileName
            // Null, not a path, when the file is absent, so callers can treat null as not
            // available locally.
            if (!FileUtils.isFileExists(medalPath)) {
                medalPath = null
            }
        }
        return medalPath
    }

    /**
     * 获取勋章等级图片名称
     * @param propId 道具id
     * @param level 勋章等级
     * @return 道具id文件名称
     */
    fun getMedalFileNameById(propId: Long, level: Int): String? {
        val medalLvItem = getMedalLvItem(propId, level)
        val imgResource = medalLvItem?.imgResource
        var fileName: String? = null
        if (!imgResource.isNullOrEmpty()) {
            // Strips directories and extension, e.g. ".../lv2_icon.png" becomes "lv2_icon".
            fileName = getFileName(imgResource)
        }
        return fileName
    }

    /**
     * 获取图片文件名称
     * @param fileUrl 图片文件连接
     * @return 道具id文件名称
     */
    private fun getFileName(fileUrl: String): String {
        return FileUtils.getFileNameNoExtension(fileUrl)
    }


    /**
     * 获取勋章信息
     * @param propId 道具id
     */
    fun getMedalItem(propId: Long): BeanMedalsReply? {
        return MedalConfigManager.instance.getPropsItem(propId)
    }


    /**
     * 获取勋章等级信息
     * @param propId 道具id
     * @param level  勋章等级
     * @return 勋章等级
     */
    fun getMedalLvItem(propId: Long, level: Int): BeanMedalLvContent? {
        val propsItem = getMedalItem(propId)
        return propsItem?.getLvContent(level)
    }

    /**
     * 获取勋章等级信息
     * @param propId 道具id
     * @param level  勋章等级
     * @return 勋章等级
     */
    suspend fun getSyncMedalLvItem(propId: Long, level: Int): BeanMedalLvContent? {
        // Suspends until the callback runs; the callback must resume at most once, since a second
        // resume throws IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            getAsyncMedalItem(propId) { propsReply ->
                continuation.resume(propsReply?.getLvContent(level))
            }
        }
    }

    /**
     * 获取勋章信息，本地没有时同步后回调
     * @param propId 道具id
     */
    fun getAsyncMedalItem(propId: Long, propResult: (BeanMedalsReply?) -> Unit) {
        val propsItem = getMedalItem(propId)
        // A local hit calls back at once on the caller's thread; on a miss, timing and thread
        // depend on syncMedalsItem.
        if (propsItem != null) {
            propResult(propsItem)
        } else {
            MedalConfigManager.instance.syncMedalsItem(propId, propResult)
        }
    }


}
