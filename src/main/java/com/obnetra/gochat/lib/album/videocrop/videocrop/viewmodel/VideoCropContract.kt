/*
 * Declares the contract a video-crop view model offers its screen: whether an export is running,
 * playback control over a time range, and a clip export whose outcome arrives through LiveData.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.viewmodel

import androidx.lifecycle.LiveData

class VideoCropContract {

    interface IVModel{
        /**裁剪导出是否正在执行*/
        fun isDoingVideoCrop(): Boolean

        /**播放指定区间*/
        fun setPlayRange(start: Long, end: Long)

        /**从主动从指定位置播放*/
        fun seekTo(timeAt: Long)

        fun pause()

        fun resume()

        /**剪辑视频到指定位置*/
        fun clipSaveToPath(videoPath: String, startMs: Long, endMs: Long, videoW: Int, videoH: Int)

        /**获取视频剪辑结果观察数据对象*/
        fun obtainClipResultState(): LiveData<VideoCropViewModel.ResultState>
    }
}
