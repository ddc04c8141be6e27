/*
 * A frame view that shows a voice message's length and starts or stops its playback when tapped.
 * setData stores the url and duration, shows the duration, and starts a download ahead of time. A
 * tap does nothing while ProHelper reports an RTC call. Otherwise the isPlaying flag picks the
 * branch: either download through DownClient and then play through the shared MWAudioPlayer, or
 * stop that player. Each playback gets its own IMediaSource, whose player callbacks swap the wave
 * icon, count the label down, and request or abandon audio focus.
 */
package com.obnetra.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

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

class LongVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var url: String? = null
    /**
     * Starts at 0, not null, so in practice the click's null check waits only on url being set by
     * setData.
     */
    private var duration: Int? = 0
    private var successPlayCheck: IDownloadSuccessPlayCheck? = null

    lateinit var ivWavePause: ImageView
    lateinit var rlRoot: RelativeLayout
    lateinit var tvDuration: TextView
    /**
     * Set to true as soon as the tap is handled, before the download ends, so a second tap while
     * downloading takes the stop branch.
     */
    private var isPlaying: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_long_voice, this)
        rlRoot = findViewById(R.id.rl_root)
        ivWavePause = findViewById(R.id.iv_wave_pause)
        tvDuration = findViewById(R.id.tv_duration)

        setOnDebouncedClickListener {
            if (!ProHelper.call.isRtcCallIng()) {
                Mloger.e("path=$url")
                if (!isPlaying) {
                    isPlaying = true
                    // The fields are mutable vars, so Kotlin cannot smart-cast them; the !! relies
                    // on the null check on this line.
                    if(url != null && duration != null) {
                        downLoad(url!!, duration!!)
                    }
                } else {
                    isPlaying = false
                    // The icon is reset here at once, and the STOP callback resets it again if the
                    // player sends one.
                    ivWavePause.background = context.getDrawable(R.drawable.icon_wave_pause)
                    MWAudioPlayer.getInstance().stop()
                }
            }

        }
    }


    fun setData(url: String, duration: Int) {
        this.url = url
        this.duration = duration
        // A duration of 15 shows as 15" (a trailing double quote).
        tvDuration.text = duration.toString() + "\""
        // Fetches the file in advance; the callbacks ignore the result
        DownClient.getInstance().downVoice(url) {
            onSuss {
            }
            onFail {
            }
            onLoading {
            }
        }
    }

    fun setDownloadSuccessPlayCheck(checker: IDownloadSuccessPlayCheck) {
        successPlayCheck = checker
    }

    private fun downLoad(url: String, duration: Int) {
        DownClient.getInstance().downVoice(url) {
            onSuss {
                // Posts to the main thread, so the toast, the views and the player are used there,
                // whatever thread DownClient calls back on.
                ThreadUtils.getMainHandler().post {
                    val fileLength = FileUtils.getFileLength(it)
                    // An empty file counts as a failed recording; clearing isPlaying lets the next
                    // tap try the download again.
                    if (fileLength == 0L) {
                        isPlaying = false
                        toast(Utils.getApp().getString(R.string.audio_record_fail_rerty))
                        return@post
                    }
                    val mediaSource: IMediaSource = getIMediaSource(url, File(it), duration)
                    MWAudioPlayer.getInstance().prepare(mediaSource)
                    MWAudioPlayer.getInstance().start()
                }
            }
            onFail {
                // Clears the flag so the next tap downloads again instead of stopping.
                isPlaying = false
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
             * Belongs to one source, so the play icon is set only on that playback's first
             * progress tick.
             */
            var playLav: Boolean = false
            override fun onAction(action: AudioAction) {
                // Both the natural end and an explicit stop restore the pause icon and the full
                // duration, and give up audio focus.
                if (AudioAction.COMPLETE == action || AudioAction.STOP == action) {
                    isPlaying = false
                    ivWavePause.background = context.getDrawable(R.drawable.icon_wave_pause)
                    tvDuration.text = duration.toString() + "\""
                    AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                } else if (AudioAction.START == action) {
                    AudioMgr.getInstance(Utils.getApp()).requestAudioFocus()
                }
            }

            override fun onProgressUpdate(progress: Long) {
                // progress is a Long and is divided by 1000 with whole-number division, so
                // duration 30 and progress 12500 show 18".
                tvDuration.text = (duration - (progress / 1000)).toString() + "\""
                if (!playLav) {
                    ivWavePause.background = context.getDrawable(R.drawable.icon_wave_play)
                    playLav = true
                }
            }

            override fun error(what: Int, extra: Int, e: String) {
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
