/*
 * Trims a video to a millisecond range and re-encodes it with EpEditor into a timestamped MP4
 * under the app's external cache, with its longer side capped at 544 wide or 960 high.
 * clipSaveToPath publishes a loading state at once, then the editor callback posts either a
 * success state with output path, duration and size, or a bare failure state; screens read these
 * through obtainClipResultState. mDoingVideoCrop is raised before the export starts and cleared in
 * both callbacks, which is what isDoingVideoCrop reports.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.viewmodel

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.app.Application
import android.util.Size

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File

class VideoCropViewModel(val app: Application) : AndroidViewModel(app), VideoCropContract.IVModel {

    /**
     * Loading is (false, true) with no extras; success fills every optional field; failure is
     * (false, false) with them all null.
     */
    data class ResultState(
            val success: Boolean,
            val loading: Boolean,
            val videoCropPath: String? = null,
            val videoDuration: Long? = null,
            val videoWidth: Int? = null,
            val videoHeight: Int? = null
    )

    private var mDoingVideoCrop = false
    private val mResultLiveData = MutableLiveData<ResultState>()

    override fun isDoingVideoCrop() = mDoingVideoCrop

    override fun setPlayRange(start: Long, end: Long) {
    }

    override fun seekTo(timeAt: Long) {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun clipSaveToPath(videoPath: String, startMs: Long, endMs: Long, videoW: Int, videoH: Int) {
        // The editor clip takes float seconds and a length rather than an end: startMs 1500 and
        // endMs 4000 give st 1.5 and a clip length of 2.5.
        val st = startMs / 1000f
        val et = endMs / 1000f
        val video = EpVideo(videoPath).apply {
            clip(st, et - st)
        }

        // Each call gets a new path named by the current millisecond time; any file already there
        // is deleted first so nothing earlier remains at the output path.
        val avScSavePath = choseSaveDirPath()
        val savFile = File(avScSavePath)
        if (savFile.exists())
            savFile.delete()
        val option = EpEditor.OutputOption(avScSavePath)
        val size = computeOutputSize(videoW, videoH)
        option.setWidth(size.width)
        option.setHeight(size.height)
        option.frameRate = OUTPUT_FRAME_RATE
        option.bitRate = OUTPUT_BITRATE
        // LiveData.setValue delivers immediately and must run on the main thread, so
        // clipSaveToPath must be called there; the callbacks below use postValue, which may be
        // called from any thread.
        mResultLiveData.value = ResultState(false, true)
        mDoingVideoCrop = true
        EpEditor.exec(video, option, object : OnEditorListener {
            override fun onSuccess() {
                mResultLiveData.postValue(
                        ResultState(
                                true,
                                false,
                                avScSavePath,
                                ((et - st) * 1000).toLong(),
                                size.width,
                                size.height
                        )
                )
                mDoingVideoCrop = false
            }

            override fun onFailure() {
                mResultLiveData.postValue(
                        ResultState(
                                false,
                                false
                        )
                )
                mDoingVideoCrop = false
            }

            override fun onProgress(v: Float) {
            }
        })
    }

    override fun obtainClipResultState(): LiveData<ResultState> = mResultLiveData

    /**
     * Caps only the longer side and scales the other by the same ratio: 1920x1080 gives 544x306
     * (1080*544/1920), 1080x1920 gives 540x960, and sizes within the limits pass through
     * unchanged. A square input takes the height branch.
     */
    private fun computeOutputSize(width: Int, height: Int): Size {
        val widthOut: Int
        val heightOut: Int
        if (width > height) {
            if (width > OUTPUT_MAX_WIDTH) {
                widthOut = OUTPUT_MAX_WIDTH
                heightOut = ((height * OUTPUT_MAX_WIDTH).toFloat() / width).toInt()
            } else {
                widthOut = width
                heightOut = height
            }
        } else {
            if (height > OUTPUT_MAX_HEIGHT) {
                widthOut = ((width * OUTPUT_MAX_HEIGHT).toFloat() / height).toInt()
                heightOut = OUTPUT_MAX_HEIGHT
            } else {
                widthOut = width
                heightOut = height
            }
        }
        return Size(widthOut, heightOut)
    }

    /**
     * Creates the VideoCrop folder on demand and names the file by currentTimeMillis; the !!
     * throws if Android returns no external cache directory, for example when external storage is
     * not available.
     */
    private fun choseSaveDirPath() = "${app.externalCacheDir!!.absolutePath}/VideoCrop/".let {
        val fileDir = File(it)
        if (!fileDir.exists())
            fileDir.mkdirs()
        "$it${System.currentTimeMillis()}.mp4"
    }

    companion object {
        const val OUTPUT_MAX_WIDTH = 544
        const val OUTPUT_MAX_HEIGHT = 960
        const val OUTPUT_FRAME_RATE = 30
        const val OUTPUT_BITRATE = 3
    }

}
