/*
 * Resolves and fetches animation files for props, stored under AppDirsManager.downloadPropsPath. A
 * prop id is mapped to a file name through ProHelper.prop, and that name is looked up on disk.
 * When the file is absent, the prop item is fetched to get its resourceSrc, and DownClient
 * downloads it into the same folder. Results come back through success and failure callbacks. The
 * suspend wrapper turns those callbacks into a single returned path.
 */
package com.obnetra.gochat.lib.common.widget.prop.aniplayer

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.mLaunch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AniPlayerUtils {


    /**
     * Resumes with the existing local path, or else with the path reported by a finished download,
     * or with an empty string if the download fails. Callers should treat "" as no file.
     */
    suspend fun getLocalAniFilePathAndDown(id: Long): String {
        return suspendCoroutine { con ->
            val localPath = getLocalAniFilePath(id)
            if (localPath != null && FileUtils.isFileExists(localPath)) {
                con.resume(localPath)
            } else {
                downAniFile(id, {
                    con.resume(it)
                }, {
                    con.resume("")
                })
            }
        }
    }


    /**
     * Returns null when ProHelper.prop has no file name for the id, or when no file with that name
     * is present.
     */
    fun getLocalAniFilePath(id: Long): String? {
        return ProHelper.prop.getPropFileNameById(id)?.let { getLocalAniFilePath(it) }
    }

    fun getLocalAniFilePath(fileName: String): String? {
        val propsFilePath = "${AppDirsManager.downloadPropsPath}/${fileName}"
        return if (!FileUtils.isFileExists(propsFilePath)) {
            null
        } else {
            propsFilePath
        }
    }

    /**
     * Runs inside mLaunch. The prop item arrives through an async callback, so onSuss or onFail
     * fire later, never before this returns.
     */
    fun downAniFile(id: Long, onSuss: (String) -> Unit, onFail: () -> Unit) {
        mLaunch {
            ProHelper.prop.getAsyncPropItem(id) {
                val resUrl = it?.resourceSrc
                // A null item, a missing resourceSrc and an empty one all end in onFail, with no
                // download attempted.
                if (!resUrl.isNullOrEmpty()) {
                    downAniFileByUrl(id, resUrl, onSuss, onFail)
                } else {
                    onFail()
                }
            }
        }
    }

    /**
     * 直接根据连接下载礼物动画
     */
    fun downAniFileByUrl(
        id: Long,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // The saved name is the URL's last segment without its extension, so a URL ending in
        // "/gift.mp4" is saved as "gift". The id is not used in naming.
        val fileName = FileUtils.getFileNameNoExtension(resUrl)
        downAniFileByUrl(fileName, resUrl, onSuss, onFail)
    }

    /**
     * 直接根据连接下载礼物动画
     */
    fun downAniFileByUrl(
        fileName: String,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        mLaunch {
            DownClient.instance.enqueueDownload(resUrl) { dSetting ->
                dSetting.localPath = AppDirsManager.downloadPropsPath
                dSetting.fileName = fileName
                // Both callbacks are optional. A null one simply ignores that outcome.
                dSetting.onSuss {
                    onSuss?.invoke(it)
                }
                dSetting.onError {
                    onFail?.invoke()
                }
            }

        }
    }


}
