/*
 * Compresses images and videos before they are sent, falling back to the original when no
 * compression happens. compressVideo asks computeOutputSize for a target size and then either
 * copies the original or re-encodes it with EpEditor, turning the editor's callback into a suspend
 * call. Either way, the video result is a new file in the compressed video directory.
 */
package com.obnetra.gochat.lib.common

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.media.MediaMetadataRetriever
import android.util.Size
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.tencent.mars.xlog.Mloger
import java.io.FileNotFoundException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import top.zibin.luban.Luban

/**
 * Longest output side in pixels. computeOutputSize scales larger videos down so that their longer
 * side equals this value.
 */
const val VIDEO_OUTPUT_MAX_SIZE = 960.0
const val VIDEO_OUTPUT_BITRATE = 1
const val VIDEO_OUTPUT_FRAME_RATE = 30


/** Receiver form of [compressImage]: `path.compressImage()`. */
@JvmName("compressImagePath")
suspend fun String.compressImage(ignore: Int = 200): String = compressImage(this, ignore)

/**
 * Throws FileNotFoundException on an empty path and returns GIFs unchanged. ignore is passed to
 * Luban's ignoreBy. The result is Luban's first file if the list is non-empty and that file has
 * non-zero length; otherwise it is the input path.
 */
suspend fun compressImage(path: String, ignore: Int = 200): String {
    if (path.isEmpty()) {
        throw FileNotFoundException("图片压缩==> 文件不能传空")
    }
    if (ImageUtils.getImageType(path) == ImageUtils.ImageType.TYPE_GIF) {
        Mloger.d("gif 不压缩")
        return path
    }
    Mloger.d("图片压缩前大小  ${FileUtils.getSize(path)}")
    if (!FileUtils.isFileExists(path)) {
        Mloger.D("视频压缩==> 文件不存在")
    }
    val compressedImg = Luban.with(Utils.getApp())
        .load(path)
        .ignoreBy(ignore)
        .setTargetDir(AppDirsManager.compressedImagePath)
        .get()!!
    val compressFile = if (compressedImg.isNotEmpty() && compressedImg.first().length() > 0L) compressedImg[0] else null
    val outPath = compressFile?.path ?: path
    Mloger.d("图片压缩后大小  ${FileUtils.getSize(outPath)}")
    return outPath
}

suspend fun compressVideo(videoPath: String): String {
    if (videoPath.isEmpty()) {
        throw FileNotFoundException("视频压缩==> 文件不能传空")
    }
    if (!FileUtils.isFileExists(videoPath)) {
        Mloger.D("视频压缩==> 文件不存在")
    }
    Mloger.D("视频压缩==> 开始 原始路径: ${videoPath} 原始大小:${FileUtils.getFileLength(videoPath)}")
    var comFinish = false
    val outFilePath = "${AppDirsManager.compressedVideoPath}/${System.currentTimeMillis()}.mp4"
    // A null size means no re-encode is wanted, so the original is copied to the timestamped
    // output path and that copy is returned.
    val size = computeOutputSize(videoPath) ?: run {
        Mloger.D("视频压缩==> 不压缩 ,直接发送")
        FileUtils.copy(videoPath, outFilePath)
        return outFilePath
    }
    Mloger.D("视频压缩==> 开始压缩--w:${size.width}--h:${size.height}")
    val epVideo = EpVideo(videoPath)
    val outputOption = EpEditor.OutputOption(outFilePath)
    outputOption.setWidth(size.width)
    outputOption.setHeight(size.height)
    outputOption.bitRate = VIDEO_OUTPUT_BITRATE
    kotlin.runCatching {
        // Suspends until EpEditor reports success or failure. onFailure resumes with an exception,
        // which runCatching catches, leaving comFinish false.
        suspendCancellableCoroutine<Unit> {
            EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
                override fun onSuccess() {
                    comFinish = true
                    it.resume(Unit)
                }

                override fun onFailure() {
                    comFinish = false
                    it.resumeWithException(Throwable("视频压缩失败"))
                }

                override fun onProgress(progress: Float) {
                }
            })
        }
    }.onFailure {
        // Cancellation is rethrown so a cancelled caller is not handed a copied file. Any other
        // failure falls through to the copy below.
        if (it is CancellationException) throw it
        comFinish = false
    }
    // On failure, the original is copied to outFilePath and that path is returned. An exception
    // inside this block triggers the copy once more in getOrElse.
    return kotlin.runCatching {
        if (comFinish) {
            Mloger.D("视频压缩==> 开始 压缩后路径: ${outFilePath} 压缩后大小:${FileUtils.getFileLength(outFilePath)}")
            outFilePath
        } else {
            Mloger.D("视频压缩==> 压缩失败，原始视频发送")
            FileUtils.copy(videoPath, outFilePath)
            outFilePath
        }
    }.getOrElse {
        Mloger.D("视频压缩==> 压缩失败，原始视频发送")
        FileUtils.copy(videoPath, outFilePath)
        outFilePath
    }
}

/**
 * Returns the encode size, or null to send the video as is. For example, 1920x1080 with rotation
 * 90 gives a scale of 960/1920 = 0.5, so 960x540, which is then swapped to 540x960. For 640x480
 * the scale is 1.5, so there is no downscale: the result is null if the bitrate is at most 2304000
 * (a missing bitrate counts as 0), and 640x480 otherwise.
 */
fun computeOutputSize(path: String): Size? {
    val mmr = MediaMetadataRetriever()
    try {
    mmr.setDataSource(path)
    val w: Int = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
    val h: Int = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
    val rundegree: Int = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()
    val bit = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLong() ?: 0L
    var outW: Int
    var outH: Int
    val base = if (w < h) h.toDouble() else w.toDouble()
    val scale = VIDEO_OUTPUT_MAX_SIZE / base
    if (scale < 1.0) {
        outW = (w * scale).toInt()
        outH = (h * scale).toInt()
    } else {
        Mloger.D("视频压缩==> 原始bit:${bit}  最高:2304000")
        if (bit <= 2304000) {
            Mloger.D("视频压缩==> 不压缩 ,直接发送")
            return null
        }
        outW = w
        outH = h
    }
    if (rundegree == 90 || rundegree == 270) {
        val temp = outW
        outW = outH
        outH = temp
    }
    Mloger.D("视频压缩==> computeOutputSize w = $w, h = $h, outW = $outW, outH = $outH")
    return Size(outW, outH)
    } finally {
        mmr.release()
    }
}
