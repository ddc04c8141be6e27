/*
 * Helpers for uploads: they build the public URL from a domain and name, derive a default name
 * from a local file, and add a resize query to matching URLs.
 */
package com.obnetra.gochat.lib.upload

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils

object UploadUtils {
    /**
     * 获取上传的文件路径
     * @param domain : 上传完成后的域名
     * @param name : 上传文件的名称
     * @return 返回文件的完整 url 地址
     */
    fun getUpLoadFileUrl(domain: String, name: String): String {
        // For example, domain "d" and name "a.png" give "d/a.png"; a domain that already ends in
        // "/" gives the same result.
        val host = if (domain.endsWith("/")) domain else "$domain/"
        return host + name
    }

    /**
     * 获取默认的文件名称
     * 规则：md5+"."+文件的后缀
     * @param localPath 本地文件路径
     * @return 返回生成的文件名
     */
    fun getUpLoadFileName(localPath: String): String {
        val extensions = FileUtils.getFileExtension(localPath)
        var md5 = FileUtils.getFileMD5ToString(localPath)
        md5 = md5.lowercase()
        // The MD5 is lowercased; a file with no extension gets no dot.
        return md5 + if (TextUtils.isEmpty(extensions)) "" else ".$extensions"
    }

    /**
     * 获取缩略图地址
     * 传入原始地址，及尺寸，返回裁剪后的地址
     */
    fun getThumbnailUrl(url: String, with: Int): String {
        // Only URLs with these prefixes get the resize suffix, with both height and width set to
        // with; other URLs are returned unchanged.
        return if (url.startsWith("http://mo") || url.startsWith("https://mo")) {
            url + "?x-oss-process=image/resize,m_mfit,h_$with,w_$with"
        } else url
    }
}
