/*
 * Builds a local path for each kind of download, skips the network when a non-empty file is
 * already there, and otherwise hands the url to DownloadUtil, relaying its events to the callbacks
 * in a DownOptions. Each helper first runs the caller's configuration block and then overwrites
 * fields such as fileName, localPath and type, so values set in the block for those fields are
 * replaced; downApk keeps the caller's fileName. Voice and video files go under a folder named by
 * the hashed user id, so setNowUserId should come before them, while setCachePath names the root
 * folder under the app's external data path. Voice or video failures with code 101 are remembered
 * per url, and checkVideoDownIsNormal reads that record back.
 */
package com.obnetra.gochat.lib.down

import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.obnetra.gochat.lib.down.queue.DownloadQueueManager
import com.obnetra.gochat.lib.down.queue.DownloadTask
import com.obnetra.gochat.lib.utils.MMKVHelper
import java.io.File

class DownClient {

    companion object {

        @JvmStatic

        fun getInstance() = instance


        /**
         * Created lazily once on first access; getInstance returns this same object.
         */
        @get:JvmName("instance")
        val instance: DownClient by lazy {
            DownClient()
        }

    }
    /**
     * Key of the store that holds urls whose voice or video download failed with code 101.
     */
    internal val OSS_NOTEXIST = "oss_notExist"
    /**
     * 没有登录用户ID
     */
    private var userId = ""
        private set

    private var cache = ""

    var cachePath: String
        @JvmName("cachePathValue") get() = cache
        @JvmName("cachePathValueSet") set(value) = setCachePath(value)

    var nowUserId: String
        @JvmName("nowUserIdValue") get() = userId
        @JvmName("nowUserIdValueSet") set(value) = setNowUserId(value)

    fun setCachePath(cache: String) {
        this.cache = cache
    }

    /**
     * Keeps only the MD5 hex string of the id, so nowUserId reads back the hash rather than the
     * raw id.
     */
    fun setNowUserId(userId: String) {
        this.userId = EncryptUtils.encryptMD5ToString(userId)
    }

    private fun getCache(): String {
        val filePath = PathUtils.getExternalAppDataPath() + "/" + cache
        FileUtils.createOrExistsDir(filePath)
        return filePath
    }

    /**
     * Same as getCache but one level deeper, inside the folder named by the hashed user id; both
     * create the folder on every call if it is missing.
     */
    private fun getUserCache(): String {
        val filePath = PathUtils.getExternalAppDataPath() + "/" + cache + "/" + userId
        FileUtils.createOrExistsDir(filePath)
        return filePath
    }


    /**
     * 检查视频或语音是否下载成功
     *
     * @param url
     * @return
     */
    fun checkVideoDownIsNormal(url: String): Boolean {
        // Returns false only for a url flagged in onDownloadFailed after a 101 failure; any url
        // never flagged counts as normal.
        return !MMKVHelper.get(OSS_NOTEXIST).getBoolean(url)
    }

    /**
     * 下载文件
     *
     * @param url
     */
    fun downVoice(url: String, options: DownOptions.(DownOptions) -> Unit = {}) {
        val downOptions = DownOptions()
        // The caller's block runs first, so fileName, localPath and type set there are overwritten
        // below and only the callbacks survive.
        downOptions.options(downOptions)
        downOptions.fileName = FileUtils.getFileNameNoExtension(url)
        // Example: for .../abcdef.amr the name is abcdef and the folder is <user cache>/voi/ab/cd.
        downOptions.localPath =
            getUserCache() + "/voi/" + getFileNamePath(downOptions.fileName)
        downOptions.type = DownType.voice
        val file = File(downOptions.localPath, downOptions.fileName)
        // A non-empty file already on disk counts as downloaded: suss gets its path and is then
        // cleared, and no request is made.
        if (FileUtils.isFileExists(file) && file.length() > 0) {
            downOptions.suss?.invoke(file.absolutePath)
            downOptions.suss = null
            return
        }
        down(url, downOptions)
    }


    /**
     * 下载文件
     *
     * @param url
     */
    fun downVideo(url: String, options: DownOptions.(DownOptions) -> Unit = {}) {
        val downOptions = DownOptions()
        // Same flow as downVoice, but under the vid folder and typed as video, so a 101 failure is
        // also flagged.
        downOptions.options(downOptions)
        downOptions.fileName = FileUtils.getFileNameNoExtension(url)
        downOptions.localPath =
            getUserCache() + "/vid/" + getFileNamePath(downOptions.fileName)
        downOptions.type = DownType.video
        val file = File(downOptions.localPath, downOptions.fileName)
        if (FileUtils.isFileExists(file) && file.length() > 0) {
            downOptions.suss?.invoke(file.absolutePath)
            downOptions.suss = null
            return
        }
        down(url, downOptions)
    }

    /**
     * Spreads files over up to two levels of two-character folders: abcdef gives ab/cd, abc or
     * abcd give ab, and null, empty or one- or two-character names give an empty path, so the file
     * sits directly in the type folder.
     */
    private fun getFileNamePath(name: String?): String {
        var path = ""
        if (name != null && !TextUtils.isEmpty(name)) {
            if (name.length > 2) {
                path = name.slice(0..1)
                if (name.length > 4) {
                    path += "/" + name.slice(2..3)
                }
            }
        }
        return path
    }

    /**
     * 下载APK
     *
     * @param url
     */
    fun downApk(url: String, options: DownOptions.(DownOptions) -> Unit = {}) {
        val downOptions = DownOptions()
        downOptions.options(downOptions)
        // The caller's fileName is kept, and an existing non-empty file of that name is deleted,
        // so the APK is fetched again on each call.
        downOptions.localPath = getCache() + "/APK"
        val file = File(downOptions.localPath, downOptions.fileName)
        if (FileUtils.isFileExists(file) && file.length() > 0) {
            FileUtils.delete(file)
        }
        down(url, downOptions)
    }

    /**
     * 下载TV动画类型
     *
     * @param url
     */
    fun downTvAnim(url: String, options: (DownOptions.(DownOptions) -> Unit) = {}) {
        val downOptions = DownOptions()
        downOptions.options(downOptions)
        // Unlike voice and video, the name keeps its extension and no subfolders are added, and
        // type other means failures are never flagged.
        downOptions.fileName = FileUtils.getFileName(url)
        downOptions.localPath = getCache() + "/tvAnim"
        downOptions.type = DownType.other
        val file = File(downOptions.localPath, downOptions.fileName)
        if (FileUtils.isFileExists(file) && file.length() > 0) {
            downOptions.suss?.invoke(file.absolutePath)
            downOptions.suss = null
            return
        }
        down(url, downOptions)
    }

    /**
     * 下载文件
     *
     * @param url
     */
    fun down(url: String, options: (DownOptions.(DownOptions) -> Unit) = {}) {
        // localPath, fileName and type come only from the caller's block here.
        val downOptions = DownOptions()
        downOptions.options(downOptions)
        down(url, downOptions)
    }

    /**
     * Creates the target folder first, then starts the transfer, with each listener event passed
     * to the matching optional callback.
     */
    fun down(url: String, options: DownOptions) {
        FileUtils.createOrExistsDir(options.localPath)
        DownloadUtil.getInstance()
            .downloadT(
                url,
                options.localPath,
                options.fileName,
                object : DownloadUtil.OnNewDownloadListener {
                    override fun onDownloadSuccess(path: String) {
                        options.suss?.invoke(path)
                    }

                    override fun onDownloading(progress: Int) {
                        options.loading?.invoke(progress)
                    }

                    override fun onDownloadFailed(type: Int) {
                        //下载失败
                        if (options.type == DownType.video || options.type == DownType.voice) {
                            if (type == 101) {
                                MMKVHelper.get(OSS_NOTEXIST).put(url, true)
                            }
                        }
                        options.error?.invoke(type)
                    }
                })

    }

    /**
     * 添加下载任务
     *
     * @param url
     */
    fun enqueueDownload(url: String, options: (DownOptions.(DownOptions) -> Unit) = {}) {
        // Unlike down, no paths or type are filled in here: the task gets the options exactly as
        // the block set them.
        DownloadQueueManager.INSTANCE.addDownloadTask(createDownloadTask(url, options))
    }

    private fun createDownloadTask(url: String, options: (DownOptions.(DownOptions) -> Unit) = {}): DownloadTask {
        val downOptions = DownOptions()
        downOptions.options(downOptions)
        return DownloadTask(url, downOptions)
    }
}
