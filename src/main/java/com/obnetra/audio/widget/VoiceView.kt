/*
 * Shows a voice message as a looping Lottie animation plus a duration label, and plays it through
 * the shared MWAudioPlayer. A click on an idle view downloads the file at url with DownClient. It
 * then wraps the file in an IMediaSource on the main thread and prepares and starts the player,
 * unless the optional checker declines. A click while this url is playing stops it instead. The
 * media source's callbacks then drive the animation, the countdown label and audio focus, and
 * setData must run first because url and duration feed both the click and the source.
 */
package com.obnetra.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.audio.R
import com.obnetra.audio.audio_player.AudioAction
import com.obnetra.audio.audio_player.AudioMgr
import com.obnetra.audio.audio_player.IMediaSource
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.toast
import com.tencent.mars.xlog.Mloger
import java.io.File

/**
 * description: 语音播放view
 */
class VoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Consulted only after a download succeeds; returning false keeps the file but skips playback,
     * and with no checker set playback always starts.
     */
    interface IDownloadSuccessPlayCheck {
        fun checkAutoPlay(): Boolean
    }

    private var url: String? = null
    private var duration: Int? = 0
    private var successPlayCheck: IDownloadSuccessPlayCheck? = null

    lateinit var lav: LottieAnimationView
    lateinit var tvDuration: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_voice_black, this)
        lav = findViewById(R.id.lav)
        tvDuration = findViewById(R.id.tv_duration)
        // Starts paused on the first frame; loop(true) below makes the animation repeat until
        // stopAnim is called.
        stopAnim()
        lav.loop(true)
        setOnDebouncedClickListener {
            // Voice playback is blocked while an RTC call is running
            if (ProHelper.call.isRtcCallIng()) {
                return@setOnDebouncedClickListener
            }
            // Matches because the media source built here returns url from getPath; any other
            // playing path counts as idle, and each idle click downloads again.
            if (!MWAudioPlayer.getInstance().isPlayingByPath(url)) {
                // Both url and duration must be non-null, so clicks do nothing until setData has
                // run.
                url?.apply { duration?.apply { downLoad(url!!, duration!!) } }
            } else {
                stopAnim()
                MWAudioPlayer.getInstance().stop()
            }
        }
    }

    /**
     * Resetting progress to 0 returns the animation to its first frame, not just freezing it
     * mid-loop.
     */
    fun stopAnim() {
        lav.pauseAnimation()
        lav.progress = 0f
    }

    fun startAnim() {
        lav.playAnimation()

    }


    fun setData(url: String, duration: Int) {
        this.url = url
        this.duration = duration
        Mloger.D("=setData            $duration")
        // The label is the duration followed by a double quote, e.g. 12 becomes 12".
        tvDuration.text = buildString {
            append(duration)
            append("\"")
        }
    }

    /**
     * Changes only the duration and label; url stays as set by setData.
     */
    fun setVoiceDuration(duration: Int) {
        this.duration = duration
        tvDuration.text = buildString {
            append(duration)
            append("\"")
        }
    }

    fun setDownloadSuccessPlayCheck(checker: IDownloadSuccessPlayCheck) {
        successPlayCheck = checker
    }

    private fun downLoad(url: String, duration: Int) {
        // The success callback posts to the main handler because it touches the view and the
        // player.
        DownClient.getInstance().downVoice(url) { opt ->
            opt.onSuss { path ->
                ThreadUtils.getMainHandler().post {
                    // An empty file shows an error toast and nothing is played.
                    if (FileUtils.getFileLength(path) == 0L) {
                        toast(R.string.audio_voice_file_error)
                    } else {
                        val mediaSource = getIMediaSource(url, File(path), duration)
                        // A null checker means play at once.
                        if (successPlayCheck == null || successPlayCheck!!.checkAutoPlay()) {
                            MWAudioPlayer.getInstance().prepare(mediaSource)
                            MWAudioPlayer.getInstance().start()
                        }
                    }
                }
            }
            opt.onError { code ->
                if (code == 101) {
                    toast(StringUtils.getString(R.string.audio_file_error_load_fail))
                } else {
                    toast(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.network_error))
                }


            }
        }

    }

    private fun getIMediaSource(
        url: String, file: File, duration: Int,
    ): IMediaSource {
        // Captures url, file and duration; prepare hands the downloaded file to the player.
        return object : IMediaSource {
            /**
             * Per-source flag so the animation starts on the first progress tick only, not on
             * every update.
             */
            var playLav = false
            override fun prepare(): File {
                return file
            }

            override fun getPath(): String {
                return url
            }

            override fun onAction(action: AudioAction) {
                when (action) {
                    // Either ending resets the animation, restores the full duration label and
                    // releases audio focus.
                    AudioAction.COMPLETE, AudioAction.STOP -> {
                        stopAnim()
                        tvDuration.text = buildString {
                            append(duration)
                            append("\"")
                        }
                        AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                    }

                    AudioAction.START -> {
                        AudioMgr.getInstance(Utils.getApp()).requestAudioFocus()
                    }

                    else -> {
                    }
                }

            }

            override fun onProgressUpdate(progress: Long) {
                tvDuration.text = buildString {
                    // Counts down using integer division, e.g. duration 12 with progress 4500
                    // gives 12 - 4 = 8".
                    append(duration - progress / 1000)
                    append("\"")
                }
                if (!playLav) {
                    startAnim()
                    playLav = true
                }

            }

            /**
             * Releases focus, shows the error text and stops the shared player.
             */
            override fun error(what: Int, extra: Int, e: String) {
                AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                toast(e)
                MWAudioPlayer.getInstance().stop()
            }
        }
    }
}
