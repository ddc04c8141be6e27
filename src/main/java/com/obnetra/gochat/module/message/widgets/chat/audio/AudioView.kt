/*
 * Shows a voice message bubble: a looping Lottie wave and a seconds countdown, inflated from the
 * from or to layout per audio_from or isFromStyle. Clicks become play or pause requests to the
 * OnAudioListener, and the caller then drives the wave with viewStart, playAnimation or viewStop.
 * The countdown methods read mDuration in milliseconds, so setDuration must come first.
 */
package com.obnetra.gochat.module.message.widgets.chat.audio

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.R

class AudioView : ConstraintLayout {

    companion object {
        /**
         * A double-quote character appended after each seconds count in tvProgress.
         */
        const val TAG_SECOND = "\""
        const val BUBBLE_WIDTH_TYPE_MID = 29L
        /**
         * Ignores second and always returns the pixel size of 83 dp, so every bubble gets the same
         * width.
         */
        fun getBubbleWidthByAudioLength(second: Long): Int {
            return dpx(83f)
        }
    }

    /**
     * Read by the click listener to choose between a play and a pause request; clicks never change
     * it themselves.
     */
    var isPlaying = false

    interface OnAudioListener {
        fun onAudioControlClicked(play: Boolean, seekPosition: Long = 0)
    }

    private var mAudioListener: OnAudioListener? = null
    /**
     * Milliseconds; set only by setDuration and read by the countdown text methods.
     */
    private var mDuration = 0L
    private var mLeftDuration = 0L
    private var mSeekPosition = 0L
    private var isAudioFromStyle = false

    private lateinit var waveSeekBar: LottieAnimationView
    private var clPlay: ConstraintLayout? = null
    private lateinit var tvProgress: TextView
    private lateinit var waveLineView: ImageView
    private lateinit var tvError: TextView


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) {

        isAudioFromStyle = true
        // audio_from picks the layout; without it the view uses view_audio_bubble_to.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AudioView)
        //样式
        isAudioFromStyle = typedArray.getBoolean(R.styleable.AudioView_audio_from, false)
        typedArray.recycle()

        layoutAudioView()
    }

    constructor(context: Context, isFromStyle: Boolean) : super(context, null, 0) {
        //样式
        isAudioFromStyle = isFromStyle
        layoutAudioView()
    }


    private fun layoutAudioView() {


        val view = LayoutInflater.from(context).inflate(
            if (isAudioFromStyle) R.layout.view_audio_bubble_from else R.layout.view_audio_bubble_to, this
        )
        tvProgress = view.findViewById<TextView>(R.id.tv_progress)
        waveLineView = view.findViewById<ImageView>(R.id.iv_gif_wave)
        waveSeekBar = view.findViewById<LottieAnimationView>(R.id.iv_static_wave)
        tvError = view.findViewById<TextView>(R.id.tv_error)
        waveSeekBar.setAnimation("msg_voice.json")
        // Infinite repeats in REVERSE mode make the wave run back and forth until paused.
        waveSeekBar.repeatCount = LottieDrawable.INFINITE
        waveSeekBar.repeatMode = LottieDrawable.REVERSE
        waveSeekBar.isEnabled = false
        setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            when (isPlaying) {
                true -> {
                    mAudioListener?.onAudioControlClicked(false)
                }
                else -> {
                    mAudioListener?.onAudioControlClicked(true)
                }
            }
        }
    }

    fun setWaveColor(color: Int) {
        // The filter is added once, just before the next draw; KeyPath("**") matches every layer,
        // so the whole animation takes the colour.
        OneShotPreDrawListener.add(waveSeekBar,
            Runnable {
                waveSeekBar.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    LottieValueCallback<ColorFilter>(
                        SimpleColorFilter(color )
                    )
                )
            }
        )
    }


    fun setTvProgressColor(color: Int) {
        tvProgress.setTextColor(color)
    }

    fun viewStart(isChatUse: Boolean = true) {
        // Lottie's playAnimation starts from the first frame, so the guard keeps a repeated call
        // from restarting a running wave.
        if (!isPlaying) {
            waveSeekBar.playAnimation()
        }
        isPlaying = true
    }

    /**
     * Unlike viewStart, this sets the state and plays or pauses unconditionally and leaves the
     * text alone.
     */
    fun playAnimation(b: Boolean) {
        isPlaying = b
        if (b)
            waveSeekBar.playAnimation()
        else
            waveSeekBar.pauseAnimation()
    }


    fun viewStop() {
        isPlaying = false
        waveSeekBar.pauseAnimation()
        tvProgress.text = "${(mDuration / 1000).toInt()}${TAG_SECOND}"
    }


    fun resetDuration() {
        tvProgress.text = "${(mDuration / 1000).toInt()}${TAG_SECOND}"
    }

    fun setDuration(second: Long, progress: Long = 0L) {
        // second is in seconds and progress in milliseconds; second 15 with progress 4000 gives
        // (15000 - 4000) / 1000 = 11.
        mDuration = second * 1000
        tvProgress.text = "${((mDuration - progress) / 1000).toInt()}${TAG_SECOND}"
    }

    fun setErrorNot() {
        visible(tvError)
        gone(waveSeekBar)
        gone(waveLineView)
        gone(tvProgress)
    }

    fun refreshNorUI() {
        gone(tvError)
        visible(waveSeekBar)
        visible(waveLineView)
        visible(tvProgress)
    }

    /**
     * Needs layoutParams to be present, or reading width fails; reassigning them requests a new
     * layout.
     */
    fun setBubbleWidth(bubbleWidthType: Long) {
        val lp = layoutParams
        lp.width = getBubbleWidthByAudioLength(bubbleWidthType)
        layoutParams = lp
    }

    fun setPositiveProgress(progress: Long) {
        // Shows progress as given, with no millisecond conversion.
        tvProgress.text = "${progress.toInt()}${TAG_SECOND}"
    }

    fun setProgress(progress: Long) {
        mSeekPosition = progress
        // With mDuration 10000: progress 500 shows 10; 3500 gives 10000 - 3500 + 1000 = 7500,
        // shown as 7; 12000 shows 1. The added 1000 keeps the count from reaching 0.
        if (progress < 1000) {
            mLeftDuration = mDuration
        } else if (progress > mDuration) {
            mLeftDuration = 1000
        } else {
            mLeftDuration = mDuration - progress + 1000
        }
        tvProgress.text = "${(mLeftDuration / 1000).toInt()}${TAG_SECOND}"
    }


    fun setAudioListener(value: OnAudioListener) {
        mAudioListener = value
    }

}
