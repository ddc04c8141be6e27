/*
 * Finds and downloads medal image files in the props download directory. Local lookups turn a
 * medal id and level into a file name through MedalsManager and return a path only when that file
 * exists. Downloads fetch the medal reply asynchronously, take the level's imgResource, then
 * enqueue it on DownClient. Results arrive either through callbacks or, in downMedalFile, by
 * resuming the suspended caller.
 */
package com.valtador.props.utils.medal

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.mLaunch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.JvmStatic

class MedalsDownloadClient {

    companion object {
        fun getInstance(): MedalsDownloadClient = instance

        @JvmStatic
        @get:JvmName("instance")
        val instance: MedalsDownloadClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MedalsDownloadClient()
        }
    }

    /**
     * Yields null both when no file name is known for this id and level and when the file is not
     * on disk.
     */
    fun getLocalFilePath(id: Long, level: Int): String? {
        val fileName = MedalsManager.getInstance().getMedalFileNameById(id, level)
        if (fileName == null) {
            return null
        }
        return getLocalFilePath(fileName)
    }

    fun getLocalFilePath(fileName: String): String? {
        val path = "${AppDirsManager.getDownloadPropsPath()}/$fileName"
        val exist = FileUtils.isFileExists(path)
        if (!exist) {
            return null
        }
        return path
    }


    /**
     * Resumes with "" when the level has no image URL or the download fails, so callers test for
     * an empty string rather than catch an exception.
     */
    suspend fun downMedalFile(id: Long, level: Int): String {
        return suspendCancellableCoroutine { cancel ->
            MedalsManager.getInstance().getAsyncMedalItem(id) { reply ->
                var resourceUrl = reply?.getLvContent(level)?.imgResource
                if (resourceUrl.isNullOrEmpty()) {
                    cancel.resume("")
                } else {
                    mLaunch {
                        downMedalFileByUrl(id, resourceUrl!!, onSuss = {
                            cancel.resume(it)
                        }, onFail = {
                            cancel.resume("")
                        })
                    }
                }
            }
        }
    }


    suspend fun downResFile(
        id: Long,
        level: Int,
        onSuss: ((String) -> Unit),
        onFail: (() -> Unit)
    ) {
        // A missing or empty image URL goes straight to onFail and starts no download.
        ProHelper.medal.getAsyncMedalItem(id) { reply ->
            val resourceUrl = reply?.getLvContent(level)?.imgResource
            if (resourceUrl.isNullOrEmpty()) {
                onFail.invoke()
            } else {
                mLaunch {
                    downMedalFileByUrl(id, resourceUrl, onSuss, onFail)
                }
            }
        }
    }

    suspend fun downMedalFileByUrl(
        id: Long,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // The id plays no part in the name: a URL ending in "abc.png" is saved as "abc".
        val localFileName = FileUtils.getFileNameNoExtension(resUrl)
        downMedalFileByUrl(localFileName, resUrl, onSuss, onFail)
    }


    suspend fun downMedalFileByUrl(
        fileName: String,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        DownClient.getInstance()
            .enqueueDownload(resUrl) {
                setLocalPath(AppDirsManager.getDownloadPropsPath())
                setFileName(fileName)
                this.onSuss { path ->
                    onSuss?.invoke(path)
                }
                onError {
                    onFail?.invoke()
                }
            }
    }


    /**
     * Enqueues the same URL again under the URL-derived file name.
     */
    suspend fun retryDownloadResFile(
        id: Long,
        url: String,
        onSuss: ((String) -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        downMedalFileByUrl(id, url, onSuss, onFail)
    }

}
