/*
 * Finds and downloads pendant resource files kept in the props download directory. Each pendant is
 * stored as a base name plus a suffix that records its format: ".2" for SVGA and ".1" for
 * everything else. Because of this, local lookups probe both suffixes. Downloads go through
 * DownClient, and their success and failure callbacks are relaunched with mLaunch(mMain) before
 * they reach the caller.
 */
package com.obnetra.gochat.lib.common.widget.avatar

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import java.util.Locale

object PendantUtils {
    const val PATH_LAST_APNG = ".1"
    const val PATH_LAST_SVGA = ".2"

    /**
     * 获取头像挂件
     * @return
     * ".1" apng格式
     * ".2" svga格式
     */
    fun getLocalPendantPath(id: Int): String? {
        // Returns null when the prop has no known file name or when no downloaded file exists for
        // it.
        return ProHelper.prop.getPropFileNameById(id.toLong())?.let { getLocalPendantPathByFileName(it) }
    }

    fun getLocalPendantPathByFileName(fileName: String): String? {
        // 判断挂件是否已下载
        val pathWithoutExtension =
            AppDirsManager.downloadPropsPath + "/" + fileName
        // 类型不确定
        var localPen: String? = pathWithoutExtension + PATH_LAST_APNG
        // The ".1" file is checked first, so if both suffixes exist the ".1" path wins; null means
        // neither file is on disk.
        if (!FileUtils.isFileExists(localPen)) localPen = null
        if (localPen == null) {
            localPen = pathWithoutExtension + PATH_LAST_SVGA
            if (!FileUtils.isFileExists(localPen))
                localPen = null
        }
        return localPen
    }


    /**
     * @param url
     * @return svga 为 ".2"，其他为 ".1"
     */
    fun getPendantExtension(url: String):String {
        // 类型不确定
        val pathExtension: String = FileUtils.getFileExtension(url).lowercase(Locale.getDefault())
       // The extension is lowercased, so "a.SVGA" yields ".2", while "a.png" or any other
       // extension yields ".1".
       return if ("svga" == pathExtension) PATH_LAST_SVGA else PATH_LAST_APNG
    }
    /**
     * Returns the literal suffix of a stored file; for example, "/props/abc.2" gives ".2", which
     * callers compare with the SVGA suffix.
     */
    fun getPendantExtensionByFile(file: String):String {
        val pathExtension: String = FileUtils.getFileExtension(file)
        return "."+pathExtension
    }

    fun downPendant(id: Int, onSuss: (String)->Unit, onFail: ()->Unit) {
        mLaunch {
            ProHelper.prop.getAsyncPropItem(id.toLong()) {
                // The download starts only when the fetched prop item has a non-empty resource
                // URL; a null item or an empty URL reports failure through mLaunch(mMain).
                if (it?.resourceSrc.isNullOrEmpty().not()) downPendantByUrl(
                    id.toLong(),
                    it!!.resourceSrc,
                    onSuss,
                    onFail
                )
                else mLaunch(mMain) { onFail() }
            }
        }
    }

    fun downPendantByUrl(
        id: Long,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // The local base name is taken from the URL; for example, a URL ending in /crown.svga
        // gives "crown", which is then saved as "crown.2".
        val fileName = FileUtils.getFileNameNoExtension(resUrl)
        downPendantByUrl(fileName, resUrl, onSuss, onFail)
    }


    fun downPendantByUrl(
        fileName: String,
        resUrl: String,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        DownClient.instance.enqueueDownload(resUrl) {
            this.localPath = AppDirsManager.downloadPropsPath
            // Appending the format suffix here is what lets getLocalPendantPathByFileName find the
            // file and lets getPendantExtensionByFile choose the renderer later.
            this.fileName = fileName + getPendantExtension(resUrl)
            onSuss {
                mLaunch(mMain) { onSuss?.invoke(it) }
            }
            onError {
                mLaunch(mMain) { onFail?.invoke() }
            }
        }
    }

}
