/*
 * A frame view that plays a voice message when tapped, showing a Lottie animation while it plays.
 * setData only stores the url and duration and shows the duration. A tap is ignored during an RTC
 * call. Otherwise the shared MWAudioPlayer is asked whether this url is playing: if it is, the tap
 * stops it; if not, the tap downloads the file and plays it. Once the download succeeds, playback
 * starts only if no IDownloadSuccessPlayCheck is set or its check returns true. The IMediaSource's
 * callbacks start the animation on the first progress tick and stop it on completion or stop.
 */
package com.obnetra.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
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

class ShortVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var tvDuration: TextView
    lateinit var lav: LottieAnimationView
    private var url: String? = null
    private var duration: Int? = 0
    private var successPlayCheck: IDownloadSuccessPlayCheck? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_short_voice, this)
        lav = findViewById(R.id.lav)
        tvDuration = findViewById(R.id.tv_duration)
        // Shows the static icon first; looping is turned on now, so the animation repeats once
        // startAnim runs.
        stopAnim()
        lav.loop(true)

        setOnDebouncedClickListener {
            if (ProHelper.call.isRtcCallIng()) {
                return@setOnDebouncedClickListener
            }

            // Playing state comes from the shared player, keyed by url, so the view keeps no flag
            // of its own that would need resetting after a failure.
            if (!MWAudioPlayer.getInstance().isPlayingByPath(url)) {
                if(url != null && duration != null) {
                    downLoad(url!!, duration!!)
                }
            } else {
                stopAnim()
                MWAudioPlayer.getInstance().stop()
            }
        }
    }

    fun stopAnim() {
        // Puts the static drawable in place of the Lottie animation.
        lav.setImageResource(R.drawable.ic_message_user_item_voice_play)
        lav.clearAnimation()
    }

    fun startAnim() {
        // Loads the raw animation resource again on each call before playing it.
        lav.setAnimation(R.raw.lot_voice_short)
        lav.playAnimation()
    }

    fun setData(url: String, duration: Int) {
        this.url = url
        this.duration = duration
        Mloger.D("=setData            ${duration}")
        tvDuration.text = duration.toString() + "\""
    }

    fun setDownloadSuccessPlayCheck(checker: IDownloadSuccessPlayCheck) {
        successPlayCheck = checker
    }

    private fun downLoad(url: String, duration: Int) {
        DownClient.getInstance().downVoice(url) {
            onSuss {
                // Posts to the main thread, so the toast, the views and the player are used there.
                ThreadUtils.getMainHandler().post {
                    val fileLength = FileUtils.getFileLength(it)
                    // An empty downloaded file is reported as a failed recording and is not
                    // played.
                    if (fileLength == 0L) {
                        toast(Utils.getApp().getString(R.string.audio_record_fail_rerty))
                        return@post
                    }
                    val mediaSource = getIMediaSource(url, File(it), duration)
                    val checker = successPlayCheck
                    // This is true when no checker is set or the checker returns true; only an
                    // explicit false skips prepare and start.
                    if(checker?.checkAutoPlay() != false) {
                        MWAudioPlayer.getInstance().prepare(mediaSource)
                        MWAudioPlayer.getInstance().start()
                    }

                }
            }
            onFail {
                toast(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.network_error))
            }
            onLoading {
            }
        }
    }

    private fun getIMediaSource(url: String, path: File, duration: Int): IMediaSource {
        return object : IMediaSource {
            override fun prepare(): File {
                return path
            }

            override fun getPath(): String {
                return url
            }

            /**
             * Belongs to one source, so startAnim runs only once per playback rather than on every
             * progress tick.
             */
            var playLav: Boolean = false
            override fun onAction(action: AudioAction) {
                if (AudioAction.COMPLETE == action || AudioAction.STOP == action) {
                    // Completion and stop both return the static icon, show the full duration
                    // again and give up audio focus.
                    stopAnim()
                    tvDuration.text = duration.toString() + "\""
                    AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                } else if (AudioAction.START == action) {
                    AudioMgr.getInstance(Utils.getApp()).requestAudioFocus()
                }
            }

            override fun onProgressUpdate(progress: Long) {
                // Whole-number division of progress by 1000, so duration 10 and progress 3999 show
                // 7".
                tvDuration.text = (duration - (progress / 1000)).toString() + "\""
                if (!playLav) {
                    startAnim()
                    playLav = true
                }
            }

            override fun error(what: Int, extra: Int, e: String) {
                // Gives up focus and shows the player's message before stopping the shared player.
                AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                toast(e)
                MWAudioPlayer.getInstance().stop()
            }
        }
    }

    interface IDownloadSuccessPlayCheck {
        fun checkAutoPlay(): Boolean
    }
}
