/*
 * Shows messages in turn on a ViewFlipper, one TextView per message, with styling read from XML
 * attributes. start clears the previous views and messages, adds a view for each new message, and
 * flips with translate animations only when there are at least two. The text settings and
 * direction are read when views and animations are built, so the setters and the colour argument
 * only affect lists started afterwards.
 */
package com.obnetra.gochat.lib.common.widget.marquee

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.R

/**
 * Shows a list of one-line messages one after another, each sliding in from a side (direction 0:
 * from the bottom, 1: from the top, 2: from the right, 3: from the left) every interval ms.
 */
class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    /**
     * These are the defaults for any attribute left out in XML; interval and animDuration are in
     * milliseconds.
     */
    private var interval = 3000
    private var animDuration = 1000
    private var textSize = 14f
    private var textColor = Color.WHITE
    private var singleLine = true
    private var gravity = Gravity.START or Gravity.CENTER_VERTICAL
    private var direction = DIRECTION_BOTTOM_TO_TOP
    private var fontRes = 0

    /** The messages now shown, in order. */
    val messages: MutableList<CharSequence> = mutableListOf()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle)
        interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval)
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        singleLine = a.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, true)
        if (a.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize)
            // getDimension returns pixels, but createTextView sets the size in sp, so the value is
            // divided by scaledDensity. For example, 42px at a scaledDensity of 3 gives 14sp.
            textSize /= resources.displayMetrics.scaledDensity
        }
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        fontRes = a.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        // 1 means centred and 2 means end. Every other value keeps the default of start, centred
        // vertically.
        when (a.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        // Any value outside 0 to 3 falls to the bottom-to-top slide in animation().
        direction = a.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
        a.recycle()
        // ViewFlipper waits this many milliseconds between flips once startFlipping runs.
        flipInterval = interval
    }

    fun setDirection(direction: Int) {
        this.direction = direction
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun startWithList(list: List<CharSequence>) {
        start(list)
    }

    /**
     * Shows the spans where given (index for index) and the plain texts otherwise; color is the
     * text colour.
     */
    fun startWithList(list: List<CharSequence>, spans: List<SpanUtils>, color: Int) {
        // The colour replaces textColor, so it also applies to later startWithList calls.
        textColor = color
        // getOrNull lets a missing span fall back to the plain text; spans beyond the list's
        // length are ignored.
        start(list.mapIndexed { index, text -> spans.getOrNull(index)?.create() ?: text })
    }

    private fun start(list: List<CharSequence>) {
        // Flipping stops before the old views are removed, so no flip runs over a half-cleared
        // flipper.
        stopFlipping()
        removeAllViews()
        clearAnimation()
        messages.clear()
        messages.addAll(list)
        // An empty list leaves the flipper with no views and an empty messages list.
        if (list.isEmpty()) return
        list.forEach { addView(createTextView(it)) }
        // A single message is shown still, with no animation and no flipping.
        if (list.size > 1) {
            inAnimation = animation(true)
            outAnimation = animation(false)
            startFlipping()
        }
    }

    private fun createTextView(text: CharSequence): TextView = TextView(context).apply {
        gravity = this@MarqueeView.gravity
        setText(text)
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        // A fontRes of 0 means no font attribute was given, so the default typeface stays.
        if (fontRes != 0) typeface = ResourcesCompat.getFont(context, fontRes)
        isSingleLine = singleLine
        if (singleLine) {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun animation(enter: Boolean): Animation {
        // The values are fractions of the view's own size. A new message enters from (fromX,
        // fromY) to 0, and the old one leaves in the opposite direction. For bottom to top, the
        // new text rises from one height below while the old text moves to one height above.
        val (fromX, fromY) = when (direction) {
            DIRECTION_TOP_TO_BOTTOM -> 0f to -1f
            DIRECTION_RIGHT_TO_LEFT -> 1f to 0f
            DIRECTION_LEFT_TO_RIGHT -> -1f to 0f
            else -> 0f to 1f
        }
        val rel = Animation.RELATIVE_TO_SELF
        val anim = if (enter) {
            TranslateAnimation(rel, fromX, rel, 0f, rel, fromY, rel, 0f)
        } else {
            TranslateAnimation(rel, 0f, rel, -fromX, rel, 0f, rel, -fromY)
        }
        anim.duration = animDuration.toLong()
        return anim
    }

    companion object {
        const val DIRECTION_BOTTOM_TO_TOP = 0
        const val DIRECTION_TOP_TO_BOTTOM = 1
        const val DIRECTION_RIGHT_TO_LEFT = 2
        const val DIRECTION_LEFT_TO_RIGHT = 3
    }
}
