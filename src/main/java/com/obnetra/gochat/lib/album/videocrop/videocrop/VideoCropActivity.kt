/*
 * Lets the user pick a section of a video between 1 and 30 seconds long and returns the clipped
 * file to the caller. The crop bar reports handle and scroll changes, which pause or seek the
 * player and set the window that VideoPlayTimeController loops over. That controller also drives
 * the bar's progress marker through updatePlayPosition. Tapping finish passes the range and the
 * video's size to VideoCropViewModel, whose result state either returns the clip or shows a toast.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop

import android.app.Activity
import android.content.Intent
import com.obnetra.gochat.lib.album.utils.MediaVideoUtils
import com.obnetra.gochat.lib.album.videocrop.videocrop.mvvm.ViewModelFactory
import com.obnetra.gochat.lib.album.videocrop.videocrop.mvvm.viewModels
import com.obnetra.gochat.lib.album.videocrop.videocrop.player.AndroidVideoPlayer
import com.obnetra.gochat.lib.album.videocrop.videocrop.viewmodel.VideoCropViewModel
import com.obnetra.gochat.lib.album.videocrop.videocrop.widget.SimpleIChooseVideoSectionBar
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.lib.tool.databinding.ActivityVideoCropBinding
import com.obnetra.gochat.lib.utils.toast

class VideoCropActivity : BaseActivity<ActivityVideoCropBinding>() {
    companion object {
        const val TAG = "VideoCrop"

        const val VIDEO_PATH = "video_path" // 要裁剪的视频地址
        const val VIDEO_DURATION = "video_duration" // 视频时长
        const val VIDEO_CROP_PATH = "video_crop_path" // 裁剪结果
        const val VIDEO_WIDTH = "videoW" // 裁剪结果
        const val VIDEO_HEIGHT = "videoH" // 裁剪结果

        /**
         * Starts the crop screen for a result; when no duration is given, the activity reads it
         * from the file itself.
         */
        fun gotoVideoCropActivity(context: Activity, requestCode: Int, videoPath: String, videoDuration: Long? = null) {
            val intent = Intent(context, VideoCropActivity::class.java)
            intent.putExtra(VIDEO_PATH, videoPath)
            if (videoDuration!=null) intent.putExtra(VIDEO_DURATION, videoDuration)
            context.startActivityForResult(intent, requestCode)
        }
    }

    // 控制视频循环
    private var mPlayerTimeController: VideoPlayTimeController? = null

    private var mVideoPlayer: AndroidVideoPlayer? = null
    private val mViewModel: VideoCropViewModel by viewModels { ViewModelFactory(application) }

    private var mPath: String? = null
    private var mDuration: Long = 0
    /**
     * Shortest and longest allowed selection in milliseconds, passed to the crop bar.
     */
    private var mMinLimitTime: Long = 1000
    private var mMaxLimitTime: Long = 30000

    override fun onDestroy() {
        super.onDestroy()
        mVideoPlayer?.releasePlayer()
    }

    /**
     * Stopping the controller halts its polling, so it cannot restart playback while the screen is
     * hidden.
     */
    override fun onPause() {
        super.onPause()
        mVideoPlayer?.pause()
        mPlayerTimeController?.stop()
    }

    override fun onResume() {
        super.onResume()
        // While a clip is being written, resuming skips playback so the video stays paused behind
        // the progress dialog.
        if (!mViewModel.isDoingVideoCrop()) {
            mVideoPlayer?.start()
            mPlayerTimeController?.start()
        }
    }

    override fun initUI() {
        initEventAndData()
    }

    private fun initEventAndData() {
        mPath = intent.getStringExtra(VIDEO_PATH)
        mDuration = intent.getLongExtra(VIDEO_DURATION, 0)
        // A missing or non-positive duration is read from the file. mPath must be present here,
        // and an unreadable duration leaves 0.
        if (mDuration<=0) mDuration = MediaVideoUtils.getVideoTotalTime(mPath!!) ?: 0

        initVideoPlayer()
        initVideoCropBar()

        binding.btnCropFinish?.setOnDebouncedClickListener {
            val inPath = mPath ?: return@setOnDebouncedClickListener
            val startMs = binding.videotoolVideoCropCropbar.videoCropStart
            val endMs = binding.videotoolVideoCropCropbar.getVideoCropEnd()
            // Playback is paused before clipping, and the player's width and height go along with
            // the start and end times taken from the bar.
            mVideoPlayer?.apply {
                pause()
                mViewModel.clipSaveToPath(inPath, startMs, endMs, obtainVideoWidth(), obtainVideoHeight())
            }
        }
        binding.tvCropCancel.setOnDebouncedClickListener { setResultCancel() }
        mViewModel.obtainClipResultState().observe(this) {
            if (it == null) return@observe
            if (it.loading) {
                ProgressDialog
                    .getInstance()
                    .setContent(getString(R.string.progressing_loading))
                    .setOutCancel(false)
                    .showPro(this)
            } else {
                ProgressDialog.getInstance().dismiss()
                if (it.success) {
                    // A successful state is expected to carry path, duration, width and height;
                    // any null among them throws here.
                    setResultAndReturn(it.videoCropPath!!, it.videoDuration!!, it.videoWidth!!, it.videoHeight!!)
                } else {
                    toast(R.string.video_crop_failed)
                }
            }
        }
    }

    private fun initVideoPlayer() {
        val player = AndroidVideoPlayer(binding.videoPlayerCrop)
        player.initPlayer()
        mPath?.let(player::setupPlayer)
        // The controller is created before the completion listener is set because that listener
        // calls it. Its first check runs 500 ms after start, after mVideoPlayer is assigned below.
        mPlayerTimeController = VideoPlayTimeController(player) { updatePlayPosition() }
        player.setCompletionListener { mPlayerTimeController?.onMediaPlayerCompletion() }
        mPlayerTimeController?.start()
        mVideoPlayer = player
    }


    private fun initVideoCropBar() {
        binding.videotoolVideoCropCropbar.setMinLimit(mMinLimitTime)
        binding.videotoolVideoCropCropbar.setMaxLimit(mMaxLimitTime)
        binding.videotoolVideoCropCropbar.setVideoTimeLen(mDuration)
        binding.videotoolVideoCropCropbar.setVideoPath(mPath)

        // 调整trim前 更改播放区间
        val videoStart = binding.videotoolVideoCropCropbar.videoCropStart
        val videoEnd = binding.videotoolVideoCropCropbar.videoCropEnd
        // Before the user touches the handles, the loop window is the first 30 seconds, or the
        // whole video if it is shorter. For example, a 45000 ms video plays 0 to 30000, and a
        // 12000 ms video plays 0 to 12000.
        mPlayerTimeController?.setPlayTimeRange(0, mMaxLimitTime.coerceAtMost(mDuration))
        binding.videotoolVideoCropCropbar.setSelectedLenth(videoEnd - videoStart)


        binding.videotoolVideoCropCropbar.setIChooseVideoSectionBar(object : SimpleIChooseVideoSectionBar() {
            // Reads the bar's current selection, makes it the loop window and resumes playback;
            // used when a drag or scroll ends.
            fun processSeekAndRange() {
                val videoStart = binding.videotoolVideoCropCropbar.videoCropStart
                val videoEnd = binding.videotoolVideoCropCropbar.videoCropEnd
                mPlayerTimeController?.setPlayTimeRange(videoStart, videoEnd)
                mVideoPlayer?.start()
            }

            override fun notifyHanlerTouchUp() {
                processSeekAndRange()
            }

            // Pausing on touch down lets the seeks below show the frame under the handle instead
            // of playing on.
            override fun notifyHanlerTouchDown() {
                super.notifyHanlerTouchDown()
                mVideoPlayer?.pause()
            }

            override fun onScrollStoped() {
                processSeekAndRange()
            }

            override fun notifyHandlerLeftTimePos(timeAt: Long) {
                super.notifyHandlerLeftTimePos(timeAt)
                mVideoPlayer?.seekToPosition(timeAt)
            }

            override fun onScrollingSeekPosition(timeAt: Long) {
                super.onScrollingSeekPosition(timeAt)
                mVideoPlayer?.seekToPosition(timeAt)
            }
        })

        // build is posted so it runs on a later main-thread message, after the limits, length and
        // path above are set.
        binding.videotoolVideoCropCropbar.post {
            binding.videotoolVideoCropCropbar.build()
            val ss = binding.videotoolVideoCropCropbar.videoCropStart
            val ee = binding.videotoolVideoCropCropbar.videoCropEnd
        }
    }

    /**
     * The result extras reuse VIDEO_DURATION as the key for the clipped duration.
     */
    private fun setResultAndReturn(videoCropPath: String, videoDuration: Long, videoWidth: Int, videoHeight: Int) {
        val intent = Intent()
        intent.putExtra(VIDEO_CROP_PATH, videoCropPath)
        intent.putExtra(VIDEO_DURATION, videoDuration)
        intent.putExtra(VIDEO_WIDTH, videoWidth)
        intent.putExtra(VIDEO_HEIGHT, videoHeight)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setResultCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Called on every controller tick; reports the player position while playing and 0 otherwise.
     */
    private fun updatePlayPosition() {
        var currPosition = 0
        mVideoPlayer?.let { if (it.isPlaying) currPosition = it.playerCurrentPosition }
        binding.videotoolVideoCropCropbar.updatePlayProgress(currPosition)
    }

}
