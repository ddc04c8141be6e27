/*
 * Base class for the noble animation views: it keeps the loop, voice, id, duration and
 * end-callback settings that subclasses fill in through the abstract setters, and leaves starting,
 * playing and cancelling to them. The only shared behaviour is getIMediaSource, which wraps the
 * subclass's voice file path in an IMediaSource for the audio player. That source requests audio
 * focus when playback starts and gives it back on stop, completion or error; on error it also
 * calls stopPlayVoice.
 */
package com.valtador.props.widget.vip

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.Utils
import com.obnetra.audio.audio_player.AudioAction
import com.obnetra.audio.audio_player.AudioMgr
import com.obnetra.audio.audio_player.IMediaSource

/**
 * 贵族动画
 */
abstract class AbsVIP(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set only through setAnimatorEnd; this class never invokes it, so each subclass decides when
     * the end callback runs.
     */
    protected var animEnd: (() -> Unit)? = null
    protected var vipId = 0
    protected var isLoop: Boolean = false
    protected var isPlayVoice: Boolean = false
    protected var animDuration: Int = 0

    abstract fun setVIPId(vipId: Int)

    abstract fun setIsPlayVoice(isPlayVoice: Boolean)

    abstract fun setIsLoop(isLoop: Boolean)

    fun setAnimatorEnd(back: () -> Unit) {
        animEnd = back
    }


    abstract fun startAnim(data: Any)

    abstract fun play()

    abstract fun getVoiceFilePath(): String


    abstract fun stopPlayVoice()

    /**
     * Each call returns a new anonymous source, and getPath calls getVoiceFilePath at the moment
     * the player asks, so it uses the subclass's current path.
     */
    fun getIMediaSource(): IMediaSource {
        return object : IMediaSource {
            override fun getPath(): String = getVoiceFilePath()
            override fun onAction(action: AudioAction) {
                when (action) {
                    AudioAction.START -> AudioMgr.getInstance(Utils.getApp())
                        .requestAudioFocus()
                    // STOP and COMPLETE both release the focus taken on START; every other action
                    // is ignored.
                    AudioAction.STOP, AudioAction.COMPLETE -> {
                        AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                    }
                    else -> {
                    }
                }
            }

            override fun onProgressUpdate(progress: Long) {

            }

            /**
             * Releases focus before stopping the voice, so a failed playback does not leave audio
             * focus held.
             */
            override fun error(what: Int, extra: Int, e: String) {
                AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
                stopPlayVoice()
            }

        }
    }

    abstract fun cancelAnimation()

}
