/*
 * Single-line TextView that scrolls its text as an endless marquee, stops it after one pass and
 * reports the end, and maps taps on scrolled spans. startMarquee selects and focuses the view,
 * then after 50 ms endMarquee doubles the platform marquee speed and schedules a stop once the
 * content's end should have reached the right edge. Both steps, and getMarqueeScrollX, reach
 * TextView's private mMarquee object by reflection and do nothing to it when it is null.
 * MarqueeClickLinkMovementMethod calls getMarqueeScrollX on touch-down to shift the tap's x by the
 * current scroll before looking up a LongClickableSpan.
 */
package com.obnetra.gochat.lib.common.widget

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.obnetra.gochat.lib.common.widget.span.LongClickableSpan
import com.tencent.mars.xlog.Mloger

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set by startMarquee and not cleared in this class; while it is true and the view is visible,
     * isFocused reports true and focus changes are swallowed.
     */
    private var mStartAnim = false
    /**
     * Becomes true only after setMarqueeSpeed has written a speed, so the multiplier is applied
     * once and later starts keep the already doubled speed.
     */
    private var mInit = false
    private var mAniListener: OnMarqueeAniListener? = null
    /**
     * Value written into the marquee's mStatus field when endMarquee stops the scroll.
     */
    private val MARQUEE_STOPPED = 0x0.toByte()
    /**
     * Speed read back from the marquee after doubling, in px/ms on Android P and later and px/s
     * before; stays 0 until setMarqueeSpeed succeeds.
     */
    private var mMarqueeSpeed = 0f

    /**
     * TextView's marquee scrolls only while the view reports focus or selection, so this keeps it
     * running without real input focus once started.
     */
    override fun isFocused(): Boolean {
        return this.visibility == View.VISIBLE && mStartAnim
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // While the marquee runs, focus changes are not passed on, so losing focus cannot stop the
        // scroll.
        if (visibility != View.VISIBLE || !mStartAnim) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Window focus loss is never forwarded, and a gain is forwarded only when the view already
        // counts as focused.
        if (hasWindowFocus && isFocused) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    init {
        // Not selected and not focusable in touch mode at first, so nothing scrolls until
        // startMarquee; a repeat limit of -1 repeats without end, leaving endMarquee to stop it.
        this.isSelected = false
        this.isFocusableInTouchMode = false
        this.isSingleLine = true
        marqueeRepeatLimit = -1
        ellipsize = TextUtils.TruncateAt.MARQUEE
        this.isHorizontalFadingEdgeEnabled = true
    }

    /**
     * Clearing ellipsize halts the marquee; startMarquee sets MARQUEE again before selecting.
     */
    fun stopMarqueeLocal() {
        ellipsize = null
    }

    /**
     * Does nothing while the view is not visible. A non-empty nobleShut is measured in place of
     * the displayed text, and each of imgSpanCount image spans counts as one textSize wide.
     */
    fun startMarquee(nobleShut: String, imgSpanCount: Int) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        if (visibility == VISIBLE) {
            isSelected = true
            mStartAnim = true
            isFocusableInTouchMode = true
            requestFocus()
            // The short delay gives TextView time to create its marquee, which setMarqueeSpeed
            // then reads.
            postDelayed({ endMarquee(nobleShut, imgSpanCount) }, 50L)
        }
    }

    private fun endMarquee(nobleShut: String, imgSpanCount: Int) {
        // Multiplies the current platform speed by 2, on the first successful call only.
        setMarqueeSpeed(this, 2.0f, true)
        val maxScroll: Float = (width - compoundPaddingLeft - compoundPaddingRight).toFloat()
        val marqueeContentWidth: Float =
            if (nobleShut.isEmpty()) textWidth(text.toString()).toFloat()
            else textWidth(nobleShut) + imgSpanCount * textSize
        // Time for the content's end to reach the right edge. Example: 600 px of content, 400 px
        // visible, 0.06 px/ms gives about 3333 ms.
        // Without a read speed, TextView's default of 30 dp per second is assumed.
        val speed = if (mMarqueeSpeed != 0f) mMarqueeSpeed
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) 30 * resources.displayMetrics.density / 1000f
            else 30 * resources.displayMetrics.density
        // Content narrower than the visible area gives a negative delay, e.g. 300 px content, 400
        // px visible at 0.06 px/ms gives about -1667, so the stop is posted with no wait.
        val delay = (marqueeContentWidth - maxScroll) / speed
        // From P on the speed is per millisecond, so delay is already in ms; before P it is per
        // second, so seconds are converted.
        val delayMillis = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)  {
            delay.toLong()
        } else {
            (delay * 1000).toLong()
        }
        Mloger.d(
            "FullServerGift.UI.MarqueeTextView startMarquee delay $marqueeContentWidth $mMarqueeSpeed $delay"
        )
        postDelayed({
            try {
                // Two superclass steps go from this class through AppCompatTextView to
                // android.widget.TextView, which declares mMarquee.
                val clz = this.javaClass.superclass.superclass
                val field = clz.getDeclaredField("mMarquee")
                field.isAccessible = true
                val m = field[this]
                if (m != null) { //结束marquee  android.widget.TextView.Marquee
                    val field = m.javaClass.getDeclaredField("mStatus")
                    field.isAccessible = true
                    field.setByte(m, MARQUEE_STOPPED)
                }
            } catch (e: Exception) {
                Mloger.d("FullServerGift.UI.endMarquee error = $e")
            }
            // The listener is called even when the reflective stop failed and was only logged.
            if (mAniListener != null) mAniListener!!.onMarqueeAniEnd()
        }, delayMillis + 100)
    }

    /**
     * Reads the marquee's speed field, whose name depends on the SDK level, and writes speed times
     * the old value when speedIsMultiplier is set, otherwise speed itself. While mMarquee is still
     * null, mInit stays false so a later call can retry.
     */
    private fun setMarqueeSpeed(tv: MarqueeTextView, speed: Float, speedIsMultiplier: Boolean) {
        if (mInit) return
        try {
            val clz = tv.javaClass.superclass.superclass
            var field = clz.getDeclaredField("mMarquee")
            field.isAccessible = true
            val m = field[tv]
            Mloger.d("FullServerGift.UI.MarqueeTextView marquee 是否为空 ${m == null}")
            if (m != null) {
                val mPixelsPerMsKey =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        "mPixelsPerMs"
                    } else {
                        "mPixelsPerSecond"
                    }
                field = m.javaClass.getDeclaredField(mPixelsPerMsKey)
                field.isAccessible = true
                val oldSpeed = field.getFloat(m)
                var newMarqueeSpeed = speed
                if (speedIsMultiplier) newMarqueeSpeed *= oldSpeed
                Mloger.d("FullServerGift.UI.MarqueeTextView $mPixelsPerMsKey oldSpeed = $oldSpeed newSpeed = $newMarqueeSpeed")
                mMarqueeSpeed = newMarqueeSpeed
                field.setFloat(m, newMarqueeSpeed)
                mInit = true
            }
        } catch (e: Exception) {
            mInit = false
            Mloger.d("FullServerGift.UI.setMarqueeSpeed error = $e")
            e.printStackTrace()
        }
    }

    /**
     * Returns how far the visible text is shifted, for hit-testing. Example: a 400 px content area
     * and 600 px text give maxScroll() 733 and a hidden length of 333; mScroll 200 returns 200,
     * while mScroll 500 is past it and returns -(400 - 167) = -233. Returns 0 when the text fits,
     * when mMarquee is null or when reflection throws.
     */
    fun getMarqueeScrollX(): Float {
        var realOffset = 0f
        try {
            val clz = javaClass.superclass.superclass
            var field = clz.getDeclaredField("mMarquee")
            field.isAccessible = true
            val m = field[this]
            if (m != null) {
                field = m.javaClass.getDeclaredField("mScroll")
                field.isAccessible = true
                val scroll = field.getFloat(m)
                val maxScroll = (measuredWidth - compoundPaddingLeft - compoundPaddingRight)
                val maxScrollFromEnd = maxScroll()
                val fromEndToStartPoint = maxScrollFromEnd - maxScroll
                if (fromEndToStartPoint > 0) {
                    val invisibleSize = fromEndToStartPoint.toFloat()
                    realOffset = if (scroll > invisibleSize) {
                        (maxScroll - (scroll - invisibleSize)) * -1
                    } else {
                        scroll
                    }
                    Mloger.d(
                        "FullServerGift.UI.MarqueeTextView realOffset = $realOffset " +
                                "scroll = $scroll maxScroll = $maxScrollFromEnd " +
                                "viewWidth = $maxScroll fromEndToStartPoint = $fromEndToStartPoint"
                    )
                }
            }
        } catch (ex: Exception) {
            Mloger.d("FullServerGift.UI.getMarqueeScrollX error = $ex")
        }
        return realOffset
    }

    /**
     * Text width plus a gap of one third of the content area.
     */
    fun maxScroll(): Int {
        val blank = (width - compoundPaddingLeft - compoundPaddingRight) / 3f
        return textWidth(text.toString()) + blank.toInt()
    }

    /**
     * Width of the glyph bounds from getTextBounds at the current paint; an empty string gives 0.
     */
    fun textWidth(content: String): Int {
        Mloger.d("Room.FullServerMsg nobleShout content $content")
        val rect = Rect()
        paint.getTextBounds(content, 0, content.length, rect)
        return rect.width()
    }

    /**
     * Enabling installs the shared singleton; disabling removes any movement method, so spans
     * receive no taps.
     */
    fun setEnableSpanClick(enable: Boolean) {
        movementMethod =
            if (enable) MarqueeClickLinkMovementMethod.instance else null
    }

    fun setMarqueeAniListener(listener: OnMarqueeAniListener?) {
        mAniListener = listener
    }

    fun hasMarqueeAniEndListener(): Boolean {
        return if (mAniListener != null) true else false
    }

    interface OnMarqueeAniListener {
        fun onMarqueeAniEnd()
    }

    /**
     * One instance is shared by every view that enables span clicks.
     */
    internal class MarqueeClickLinkMovementMethod : LinkMovementMethod() {

        private var mLongClickHandler: Handler? = null
        private var mIsLongPressed = false

        override fun onTouchEvent(
            widget: TextView,
            buffer: Spannable,
            event: MotionEvent
        ): Boolean {
            val action = event.action
            // A cancelled gesture drops any callbacks still queued on the main-looper handler.
            if (action == MotionEvent.ACTION_CANCEL) {
                mLongClickHandler?.removeCallbacksAndMessages(null)
            }
            // On touch-down the point is moved into layout coordinates: padding removed, view
            // scroll and the marquee offset added, then mapped to a line and a character offset.
            if (action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                if (widget is MarqueeTextView) {
                    val marqueeScrollX = widget.getMarqueeScrollX().toInt()
                    x += marqueeScrollX
                    Mloger.d(
                        "FullServerGift.UI.MarqueeTextView onTouchEvent $action - " +
                                "x = $x event.x = ${event.x} " +
                                "marqueeScrollX = $marqueeScrollX " +
                                "scrollX = ${widget.scrollX} "
                    )
                }
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                val links: Array<LongClickableSpan> =
                    buffer.getSpans(off, off, LongClickableSpan::class.java)
                if (links.isNotEmpty()) {
                    // The first LongClickableSpan at that offset fires on touch-down itself and
                    // the event is consumed; a down on no such span returns false.
                    links[0].onClick(widget)
                    return true
                } else {
                    return false
                }
            }
            // Every other action goes to LinkMovementMethod's own handling.
            return super.onTouchEvent(widget, buffer, event)
        }


        companion object {
            private var sInstance: MarqueeClickLinkMovementMethod? = null
            private const val LONG_CLICK_TIME = 500L

            /**
             * Created lazily on first read, with a handler bound to the main looper.
             */
            val instance: MovementMethod?
                get() {
                    if (sInstance == null) {
                        sInstance = MarqueeClickLinkMovementMethod()
                        sInstance!!.mLongClickHandler = Handler(Looper.getMainLooper())
                    }
                    return sInstance
                }
        }
    }

}
