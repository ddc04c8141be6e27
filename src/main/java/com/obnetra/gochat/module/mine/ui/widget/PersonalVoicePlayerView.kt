/*
 * A compound view that shows one personal voice clip with a play button, a duration countdown and
 * a like counter, or a record prompt when the clip has no URL. Passing data to setVoiceData
 * downloads the clip through DownClient, and the finished file is handed to the shared
 * MWAudioPlayer singleton. Playback starts only if the listener's checkAutoPlay returns true or no
 * listener is set. Taps go back to the listener as one of the companion type codes, while player
 * events reach the view through the IMediaSource built for each download and drive the countdown
 * text and the voice animation. mVoiceData holds the URL that decides whether this view's clip
 * counts as playing.
 */
package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.audio.audio_player.AudioAction
import com.obnetra.audio.audio_player.AudioMgr
import com.obnetra.audio.audio_player.IMediaSource
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewPersonalVoicePlayerBinding
import java.io.File

/**
 * description: 语音播放组件
 */
class PersonalVoicePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
) {
    interface IPersonalVoicePlayerListener {
        /**
         * 点击监听
         * 点击开始播放语音
         * @param type 类型 VOICE_PLAYER_RECORD = 1;VOICE_PLAYER_LIKE = 2;VOICE_PLAYER_PLAY = 3;
         */
        fun onClickListener(type: Int)

        /**
         * 检测是否自动播放
         */
        fun checkAutoPlay(): Boolean


        /**
         * When this returns true, taps on the voice background are ignored entirely.
         */
        fun checkIsRtcCalling(): Boolean
    }

    private lateinit var binding: ViewPersonalVoicePlayerBinding
    /**
     * Its voiceUrl is the path passed to isPlayingByPath, so replacing the data changes which clip
     * this view treats as its own.
     */
    private var mVoiceData: BeanPersonalVoice? = null
    private var voicePlayerListener: IPersonalVoicePlayerListener? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.view_personal_voice_player, this)
        binding = ViewPersonalVoicePlayerBinding.bind(this)
        binding.mineLavVoice.setAnimation(com.obnetra.audio.R.raw.lot_voice_short)
        // With a URL the tap toggles play and stop; without one it asks the listener to record
        // instead.
        binding.mineQivVoiceBg.setOnDebouncedClickListener {
            if (voicePlayerListener?.checkIsRtcCalling() == true) {
                return@setOnDebouncedClickListener
            }
            if (mVoiceData?.voiceUrl?.isNotEmpty() == true) {
                // The player is shared and checked by path, so if another clip is playing this
                // reads false and a tap starts this clip.
                if (!getIsVoicePlaying()) {
                    voicePlayerListener?.onClickListener(VOICE_PLAYER_PLAY)
                    // This downloads the clip again; actual playback begins only in the download
                    // success callback.
                    startPlayVoice()
                } else {
                    stopPlayVoice()
                }
            } else {
                voicePlayerListener?.onClickListener(VOICE_PLAYER_RECORD)
            }
        }
        binding.mineLlPersonalLikeContainer.setOnDebouncedClickListener {
            // A null isLike counts as not liked, and an already liked clip sends nothing.
            if (mVoiceData?.isLike != true) {
                voicePlayerListener?.onClickListener(VOICE_PLAYER_LIKE)
            }
        }
        binding.mineTvNoVoice.setOnDebouncedClickListener {
            voicePlayerListener?.onClickListener(VOICE_PLAYER_RECORD)
        }
    }

    private fun startPlayVoice() {
        // With no data nothing happens; a null URL becomes an empty string and a null duration
        // becomes 0.
        if (mVoiceData != null) {
            downLoad(mVoiceData?.voiceUrl ?: "", mVoiceData?.duration ?: 0)
        }
    }


    fun stopPlayVoice() {
        // This stops the shared player whatever it is playing, not only this view's clip.
        MWAudioPlayer.getInstance().stop()
    }

    /**
     * 是否正在播放
     */
    fun getIsVoicePlaying(): Boolean =
        MWAudioPlayer.getInstance().isPlayingByPath(mVoiceData?.voiceUrl)

    /**
     * A non-empty URL switches to the voice layout and starts the download at once, so the clip
     * may autoplay; a null or empty URL shows the record prompt.
     */
    fun setVoiceData(voiceData: BeanPersonalVoice) {
        mVoiceData = voiceData
        if (voiceData.voiceUrl?.isNotEmpty() == true) {
            loadVoiceUI()
            downLoad(voiceData.voiceUrl ?: "", voiceData.duration ?: 0)
            loadVoiceLike(voiceData.isLike ?: false, voiceData.likeCount ?: 0)
        } else {
            noVoiceUI()
        }
    }

    /**
     * 更新点赞
     */
    fun updateThumbUp(voiceData: BeanPersonalVoice) {
        mVoiceData = voiceData
        loadVoiceLike(voiceData.isLike ?: false, voiceData.likeCount ?: 0)
    }

    /**
     * Unlike setVoiceData this never downloads, and with an empty URL it leaves the current layout
     * unchanged.
     */
    fun updateData(voiceData: BeanPersonalVoice) {
        mVoiceData = voiceData
        if (voiceData.voiceUrl?.isNotEmpty() == true) {
            loadVoiceUI()
            loadVoiceLike(voiceData.isLike ?: false, voiceData.likeCount ?: 0)
        }
    }

    /**
     * The animation view's visibility is left to startPlayAnimation and stopPlayAnimation here,
     * while noVoiceUI hides it.
     */
    private fun loadVoiceUI() {
        binding.mineQivVoiceBg.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.line_gradient_pink_f53a67)
        binding.mineTvNoVoice.visibility = GONE
        binding.mineFtvVoiceDuration.visibility = VISIBLE
        binding.mineLlPersonalLikeContainer.visibility = VISIBLE
    }

    fun loadVoiceLike(isLike: Boolean, likeCount: Long) {
        if (isLike) {
            binding.mineIvPersonalLike.setImageResource(R.drawable.icon_personal_like)
        } else {
            binding.mineIvPersonalLike.setImageResource(R.drawable.icon_personal_unlike)
        }
        binding.mineFtvLikeCount.text = likeCount.toString()
    }

    private fun noVoiceUI() {
        binding.mineQivVoiceBg.setBackgroundResource(R.drawable.oval_gray)
        binding.mineTvNoVoice.visibility = VISIBLE
        binding.mineFtvVoiceDuration.visibility = GONE
        binding.mineLlPersonalLikeContainer.visibility = GONE
        binding.mineLavVoice.visibility = GONE
    }

    /**
     * The success result is posted to the main handler before it touches views or the player; the
     * error branch shows its toast directly.
     */
    private fun downLoad(url: String, duration: Int) {
        DownClient.getInstance().downVoice(url) {
            onSuss { filePath: String ->
                ThreadUtils.getMainHandler().post {
                    // A zero-length file shows an error toast and is never prepared.
                    if (FileUtils.getFileLength(filePath) == 0L) {
                        toast(com.obnetra.audio.R.string.audio_voice_file_error)
                        return@post
                    }
                    val iMediaSource: IMediaSource = getIMediaSource(url, File(filePath), duration)
                    // The elvis default means a view with no listener always autoplays.
                    if (voicePlayerListener?.checkAutoPlay() ?: true) {
                        MWAudioPlayer.getInstance().prepare(iMediaSource)
                        MWAudioPlayer.getInstance().start()
                    }
                }
            }
            onError { code: Int ->
                // 101: the downloaded file failed to load
                if (code == 101) {
                    toast(StringUtils.getString(com.obnetra.audio.R.string.audio_file_error_load_fail))
                } else {
                    toast(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.network_error))
                }
            }
        }
    }

    /**
     * getPath returns the remote URL, not the local file, so isPlayingByPath matches it against
     * mVoiceData.voiceUrl.
     */
    private fun getIMediaSource(url: String, file: File, duration: Int): IMediaSource {
        return object : IMediaSource {
            /**
             * Each download builds a fresh source, so this flag starts false for every playback.
             */
            private var playLav = false
            override fun prepare(): File {
                return file
            }

            override fun getPath(): String {
                return url
            }

            override fun onAction(action: AudioAction) {
                when (action) {
                    AudioAction.START -> {
                        AudioMgr.getInstance(Utils.getApp()).requestAudioFocus()
                    }

                    // Both ends of playback restore the play icon, reset the text to the full
                    // length and release audio focus, e.g. duration 12 shows 12".
                    AudioAction.STOP, AudioAction.COMPLETE -> {
                        stopPlayAnimation()
                        binding.mineFtvVoiceDuration.text = "$duration\""
                        AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                    }

                    else -> {}
                }
            }

            override fun onProgressUpdate(mills: Long) {
                // Long division truncates: with duration 12 and mills 4500, 4500 / 1000 is 4, so
                // the text reads 8".
                binding.mineFtvVoiceDuration.text = (duration - mills / 1000).toString() + "\""
                // The animation is started only on the first progress tick of this source, not on
                // every update.
                if (!playLav) {
                    startPlayAnimation()
                    playLav = true
                }
            }

            /**
             * Audio focus is released and the player stopped, so the STOP path may also run.
             */
            override fun error(what: Int, extra: Int, errorInformation: String) {
                AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                toast(errorInformation)
                stopPlayAnimation()
                MWAudioPlayer.getInstance().stop()
            }
        }
    }

    fun startPlayAnimation() {
        binding.mineIvVoicePlay.visibility = GONE
        binding.mineLavVoice.visibility = VISIBLE
        binding.mineLavVoice.playAnimation()
    }

    fun stopPlayAnimation() {
        binding.mineIvVoicePlay.visibility = VISIBLE
        binding.mineLavVoice.visibility = GONE
        binding.mineLavVoice.pauseAnimation()
    }

    fun setPersonalVoicePlayerListener(voicePlayerListener: IPersonalVoicePlayerListener) {
        this.voicePlayerListener = voicePlayerListener
    }

    /**
     * Read-only access to the latest data passed in by setVoiceData, updateThumbUp or updateData.
     */
    val voiceData: BeanPersonalVoice?
        get() = mVoiceData


    companion object {
        /**
         * The values passed to onClickListener: record, like and play.
         */
        const val VOICE_PLAYER_RECORD: Int = 1
        const val VOICE_PLAYER_LIKE: Int = 2
        const val VOICE_PLAYER_PLAY: Int = 3
    }
}
