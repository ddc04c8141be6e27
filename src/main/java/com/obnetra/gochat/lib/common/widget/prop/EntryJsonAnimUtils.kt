/*
 * Finds and downloads prop animation files kept in the app's props download directory. To find a
 * local copy, a prop id is mapped to a file name through ProHelper.prop. To download, the prop
 * item is fetched asynchronously, its resource URL is read, and the file is queued on DownClient.
 * Results come back through success and failure callbacks, or as a suspended string where an empty
 * string means failure.
 */
package com.obnetra.gochat.lib.common.widget.prop

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.mLaunch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object EntryJsonAnimUtils {

    /**
     * @param id 是 propId
     */
    fun getLocalAniFilePath(id: Long): String? {
        // Returns null when the id has no known file name, so callers get null for unknown props
        // as well as for absent files.
        val fileName = ProHelper.prop.getPropFileNameById(id) ?: return null
        return getLocalAniFilePath(fileName)
    }

    /**
     * @param fileName 文件名称，不要包含Json后缀
     */
    fun getLocalAniFilePath(fileName: String): String? {
        val filePath = "${AppDirsManager.downloadPropsPath}/${fileName}"
       // Only a file that already exists counts, so a name with no downloaded file yields null.
       return if (FileUtils.isFileExists(filePath)) filePath else null
    }


    suspend fun downAniFile(id: Long): String = suspendCancellableCoroutine<String> { cont ->
        mLaunch{
            ProHelper.prop.getAsyncPropItem(id) { reply ->
               val resUrl = reply?.resourceSrc
                // A missing item or a blank URL resumes with an empty string instead of throwing.
                if (resUrl.isNullOrEmpty()){
                    cont.resume("")
                    return@getAsyncPropItem
                }
                // This overload names the saved file after the URL, not after the prop's stored
                // file name.
                downAniFileByUrl(reply!!.id, resUrl, { path ->
                    cont.resume(path)
                }, {
                    cont.resume("")
                })
            }
        }

    }
    /**
     * @param id 是 propId
     */
    fun downAniFile(id: Long, onSuss: (String) -> Unit, onFail: () -> Unit) {
        mLaunch {
            ProHelper.prop.getAsyncPropItem(id) { reply ->
                val resUrl = reply?.resourceSrc
                if (resUrl.isNullOrEmpty()){
                    onFail.invoke()
                     return@getAsyncPropItem
                }
                downAniFileByUrl(id, resUrl, onSuss, onFail)
            }
        }
    }

    fun downAniFileByUrl(id: Long, resUrl: String, onSuss: ((String) -> Unit)?=null, onFail: (() -> Unit)?=null) {
        // For example, a URL ending in "abc.json" is saved as "abc".
        downAniFileByUrl(FileUtils.getFileNameNoExtension(resUrl), resUrl, onSuss, onFail)
    }

    /**
     * Both callbacks are optional; without them the download still runs and its outcome is
     * dropped.
     */
    fun downAniFileByUrl(fileName: String, resUrl: String, onSuss: ((String) -> Unit)?=null, onFail: (() -> Unit)?=null) {
        mLaunch{
            DownClient.instance.enqueueDownload(resUrl){
                it.localPath = AppDirsManager.downloadPropsPath
                it.fileName = fileName
                it.onSuss{ path->
                    onSuss?.invoke(path)
                }
                it.onError {
                    onFail?.invoke()
                }
            }
        }
    }

    /**
     * 这里先删除有问题的文件再下载问题文件
     */
    fun againDownloadEntryAnimFile(propId: Long, onSuss: (String) -> Unit, onFail: () -> Unit) {
        val localPath = getLocalAniFilePath(propId)
        // Only an existing local copy is deleted; the download below runs either way.
        if (FileUtils.isFileExists(localPath)) {
            FileUtils.delete(localPath)
        }
        downAniFile(propId, onSuss, onFail)
    }
}
