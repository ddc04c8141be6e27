/*
 * Downloads medal image files into the shared props download directory and finds ones already
 * stored there. The local file name is the resource URL's file name without its extension, and
 * both the path lookup and the download use that same name. downMedalFile suspends until a single
 * String result is ready. It first looks up the item through HonorMedalsManager, then starts a
 * DownClient download inside mLaunch, and returns "" when there is no URL or the download fails.
 * The other download methods pass success and failure callbacks through instead of returning a
 * result.
 */
package com.valtador.props.utils.medal

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.mLaunch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class HonorMedalsDownloadClient {
    companion object {
        @JvmStatic
        val instance: HonorMedalsDownloadClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HonorMedalsDownloadClient() }
    }

    /**
     * 获取道具本地地址
     * @param id 道具ID
     */
    fun getLocalFilePath(id: Long,level: Int): String? {
        // Returns null when the cached config has no image URL for this id and level, before any
        // file check is made.
        val fileName =
            HonorMedalsManager.instance.getMedalFileNameById(id,level) ?: return null
        return getLocalFilePath(fileName)
    }

    /**
     * 获取道具本地地址
     * @param fileName 文件名
     */
    fun getLocalFilePath(fileName: String): String? {
        // For example, a URL ending in "gold.png" gives the path downloadPropsPath + "/gold". That
        // path is returned only if a file already exists there.
        val itemResFilePath = AppDirsManager.downloadPropsPath + "/" + fileName
        return if (!FileUtils.isFileExists(itemResFilePath)) {
            null
        } else {
            itemResFilePath
        }
    }

    /**
     * 下载勋章文件（同步）
     */
    suspend fun downMedalFile(id: Long,level: Int): String =
        suspendCancellableCoroutine { cot ->
            HonorMedalsManager.instance.getAsyncMedalItem(id) { item ->
                val resUrl = item?.getLvContent(level)?.imgResource
                // An empty string covers a missing item, a missing level and an empty URL, so
                // callers must treat "" as failure.
                if (resUrl.isNullOrEmpty()) {
                    cot.resume("")
                } else {
                    // The download runs inside mLaunch, and the suspended caller resumes from
                    // DownClient's success callback with its string, or from its error callback
                    // with "".
                    mLaunch {
                        //下载文件
                        downMedalFileByUrl(id, resUrl, onSuss = {
                            cot.resume(it)
                        }, onFail = {
                            cot.resume("")
                        })
                    }
                }
            }
        }

    /**
     * 下载文件（异步）
     */
    suspend fun downResFile(
        id: Long,
        level: Int,
        onSuss: ((String) -> Unit)?,
        onFail: () -> Unit
    ) {
        // A missing item, level or URL is reported through onFail before any download is enqueued.
        ProHelper.honorMedal.getAsyncMedalItem(id) { item ->
            val resUrl = item?.getLvContent(level)?.imgResource
            if (resUrl.isNullOrEmpty()) {
                onFail()
            } else {
                mLaunch {
                    //下载文件
                    downMedalFileByUrl(id, resUrl, onSuss, onFail)
                }
            }
        }
    }

    /**
     * 通过资源URL下载勋章文件
     */
    suspend fun downMedalFileByUrl(
        id: Long,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // The stored name is taken from the URL so that it matches the name getLocalFilePath later
        // looks for.
        val fileName = FileUtils.getFileNameNoExtension(resUrl)
        downMedalFileByUrl(fileName, resUrl, onSuss, onFail)
    }

    /**
     * 通过资源URL下载勋章文件
     */
    suspend fun downMedalFileByUrl(
        fileName: String,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // The file is saved under downloadPropsPath with the given name. Null callbacks are simply
        // not invoked.
        DownClient.getInstance().enqueueDownload(resUrl) {
            this.localPath = AppDirsManager.downloadPropsPath
            this.fileName = fileName
            this.onSuss {
                onSuss?.invoke(it)
            }
            this.onError {
                onFail?.invoke()
            }
        }
    }

    /**
     * 重新下载文件
     */
    suspend fun retryDownloadResFile(
        id: Long,
        url: String,
        onSuss: ((String) -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        // A retry enqueues a new download, with the file name again derived from the URL.
        downMedalFileByUrl(id, url, onSuss, onFail)
    }
}
