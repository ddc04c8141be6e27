/*
 * Builds, and creates on demand, the folders the app writes media, downloads and logs into. Shared
 * folders sit under externalFilesPath, which init sets to the app's external data path plus
 * CACHE_NAME. Per-user folders sit under externalUserPath, which stays null until initForUser
 * runs, so that call must come before getRecordVoicePath or getMusicPath. Each getter creates its
 * folder and then returns the path string. The private mkdirs and mkdirsInternal anchor a path at
 * the external storage root and create each missing level.
 */
package com.obnetra.gochat.lib.base.utils

import android.os.Environment
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.tencent.mars.xlog.Mloger
import java.io.File

object AppDirsManager {

    val CACHE_NAME = "Hlah"
    val RECORD_AUDIO = "record_audio"
    val MUSIC = "music"
    val COMPRESSED_IMAGE = "compressed_image"
    val COMPRESSED_VIDEO = "compressed_video"
    val VIDEO_FIRST_FRAME = "video_frame"
    val RECORD_VIDEO_PAGE = "record_video"
    val RECORD_IAMGE_PAGE = "record_image"
    val DOWNLOAD_IMAGE = "download_image"
    val DOWNLOAD_VIDEO = "download_video"
    val DOWNLOAD_VOICE = "download_voice"
    val DOWNLOAD_VAP_VIDEO = "download_vap_success" // 下载成功的动画文件保存地址
    val DOWNLOAD_COMBO_ANIM = "download_combo"
    val DOWNLOAD_VAP_VIDEO_TEMP = "download_vap_temp"
    val DOWNLOAD_PROPS = "download_props_s" // 下载的道具文件保存地址
    val DOWNLOAD_STICKER = "download_sticker" // 下载的贴纸文件保存地址
    val DOWNLOAD_TV = "download_tv" // 下载的电视效果文件保存地址
    val IMAGE_TEMP = "image_temp" //临时图片存储地址

    private var externalFilesPath: String

    init {//初始化外部存储根目录路径
        externalFilesPath = PathUtils.getExternalAppDataPath()+"/$CACHE_NAME"
        Mloger.d("初始化外部存储地址  $externalFilesPath")
    }

    private var externalUserPath: String? = null
    fun initForUser(userId: Long) {//初始化当前用户外部存储路径
        // The folder name is the MD5 hex of the id's decimal text, so the same id always maps to
        // the same folder. externalUserPath becomes null if a level cannot be created.
        externalUserPath = mkdirs(externalFilesPath + "/user/" + EncryptUtils.encryptMD5ToString(userId.toString()))
        Mloger.d("初始化用户对应存储地址  $externalUserPath")
    }

    //获取录音保存地址
    val recordVoicePath @JvmName("recordVoicePathProperty") get() = getRecordVoicePath()
    fun getRecordVoicePath(): String {
        // Depends on externalUserPath being set by initForUser.
        FileUtils.createOrExistsDir("$externalUserPath/$RECORD_AUDIO")
        return "$externalUserPath/$RECORD_AUDIO"
    }

    //获取音乐保存地址
    fun getMusicPath(): String {
        FileUtils.createOrExistsDir("$externalUserPath/$MUSIC")
        return "$externalUserPath/$MUSIC"
    }

    //获取qtt日志保存地址
    val qttLogPath @JvmName("qttLogPathProperty") get() = getQttLogPath()
    fun getQttLogPath(): String {
        // Sits under the shared root rather than the user folder, so logs stay in one place
        // whichever user is signed in.
        FileUtils.createOrExistsDir("$externalFilesPath/qttlog")
        return "$externalFilesPath/qttlog"
    }

    //获取压缩图片保存地址
    val compressedImagePath @JvmName("compressedImagePathProperty") get() = getCompressedImagePath()
    fun getCompressedImagePath(): String {
        // createOrExistsDir runs on every call, so a folder deleted at runtime is recreated the
        // next time its path is asked for.
        FileUtils.createOrExistsDir("$externalFilesPath/$COMPRESSED_IMAGE")
        return "$externalFilesPath/$COMPRESSED_IMAGE"
    }

    //获取视频压缩地址
    val compressedVideoPath @JvmName("compressedVideoPathProperty") get() = getCompressedVideoPath()
    fun getCompressedVideoPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$COMPRESSED_VIDEO")
        return "$externalFilesPath/$COMPRESSED_VIDEO"
    }


    //获取录视频地址
    fun getRecordVideoPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$RECORD_VIDEO_PAGE")
        return "$externalFilesPath/$RECORD_VIDEO_PAGE"
    }

    //获取拍照地址
    fun getRecordImagePath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$RECORD_IAMGE_PAGE")
        return "$externalFilesPath/$RECORD_IAMGE_PAGE"
    }

    //获取视频首帧保存地址
    fun getVideoFirstFrame(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$VIDEO_FIRST_FRAME")
        return "$externalFilesPath/$VIDEO_FIRST_FRAME"
    }

    //获取下载图片保存地址
    fun getDownloadImagePath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_IMAGE")
        return "$externalFilesPath/$DOWNLOAD_IMAGE"
    }

    //获取下载视频保存地址
    fun getDownloadVideoPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_VIDEO")
        return "$externalFilesPath/$DOWNLOAD_VIDEO"
    }

    //获取下载动画文件保存地址
    val downloadVapVideoPath @JvmName("downloadVapVideoPathProperty") get() = getDownloadVapVideoPath()
    fun getDownloadVapVideoPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_VAP_VIDEO")
        return "$externalFilesPath/$DOWNLOAD_VAP_VIDEO"
    }

    //获取连击动画文件保存地址
    val downloadComBoAnimPath @JvmName("downloadComBoAnimPathProperty") get() = getDownloadComBoAnimPath()
    fun getDownloadComBoAnimPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_COMBO_ANIM")
        return "$externalFilesPath/$DOWNLOAD_COMBO_ANIM"
    }

    //获取下载动画临时文件保存地址
    fun getDownloadVapVideoTempPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_VAP_VIDEO_TEMP")
        return "$externalFilesPath/$DOWNLOAD_VAP_VIDEO_TEMP"
    }

    //获取下载道具保存地址
    val downloadPropsPath @JvmName("downloadPropsPathProperty") get() = getDownloadPropsPath()
    fun getDownloadPropsPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_PROPS")
        return "$externalFilesPath/$DOWNLOAD_PROPS"
    }

    //获取下载贴纸保存地址
    fun getStickerPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_STICKER")
        return "$externalFilesPath/$DOWNLOAD_STICKER"
    }

    //获取电视效果文件保存地址
    fun getTVPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$DOWNLOAD_TV")
        return "$externalFilesPath/$DOWNLOAD_TV"
    }

    //获取临时图片保存地址
    val imageTempPath @JvmName("imageTempPathProperty") get() = getImageTempPath()
    fun getImageTempPath(): String {
        FileUtils.createOrExistsDir("$externalFilesPath/$IMAGE_TEMP")
        return "$externalFilesPath/$IMAGE_TEMP"
    }


    /**
     * Anchors a path at the external storage root. If the path does not already contain the root,
     * the root is prefixed, with a slash added only when the path lacks a leading one. With root
     * /storage/emulated/0, both "a/b" and "/a/b" give /storage/emulated/0/a/b. A path that already
     * exists is returned as it is; otherwise mkdirsInternal creates it.
     */
    private fun mkdirs(oldPath: String?): String? {
        var oldPath = oldPath
        var mkdirsPath: String? = null
        val externalPath = getExternalPath()
        externalPath ?: return null

        if (oldPath != null) {
            val externalPath1 = getExternalPath() ?: return null
            if (oldPath.contains(externalPath1).not()) {
                oldPath = externalPath + (if (oldPath.indexOf("/") == 0) "" else "/") + oldPath
            }
        }

        val file = File(oldPath!!)
        if (file.exists()) {
            return oldPath
        }

        mkdirsPath = mkdirsInternal(oldPath)
        return mkdirsPath
    }

    private fun getExternalPath(): String {
        return Environment.getExternalStorageDirectory().toString()
    }

    /**
     * Removes every occurrence of the root from the path and splits the rest on slashes. It then
     * rebuilds the path from the root one non-empty segment at a time, creating each missing
     * level. For root /sdcard, /sdcard/x/y splits into "", "x" and "y", then creates /sdcard/x and
     * /sdcard/x/y. Returns null as soon as one level cannot be created, otherwise the rebuilt
     * path.
     */
    private fun mkdirsInternal(path: String?): String? {
        val externalPath = getExternalPath()
        var filename = path ?: ""
        val pathArr = filename.replace(externalPath, "").split("/".toRegex()).toTypedArray()
        val tmpPath = StringBuffer(externalPath)
        var i = 0
        while (i < pathArr.size) {
            val dirname = pathArr[i]
            if ("" != dirname && dirname != externalPath) {
                tmpPath.append("/").append(dirname)
                val f = File(tmpPath.toString())
                // A level that already exists is passed over, and mkdirs is tried only for levels
                // that are missing.
                if (!(f.exists()) && !(f.mkdirs())) {
                    return null
                }
            }
            i++
        }
        return tmpPath.toString()
    }

}
