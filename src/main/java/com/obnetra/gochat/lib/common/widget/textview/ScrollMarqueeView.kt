package com.obnetra.gochat.lib.common.widget.textview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.obnetra.gochat.lib.common.R

/**
 * A one-line text that, when longer than the view, scrolls through once from its start to its end
 * (startAndTextAnim), at a speed set by and_text_anim_duration (ms per view width).
 */
class ScrollMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    private var durationPerWidth = 3000L
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollMarqueeView)
        durationPerWidth = a.getInt(R.styleable.ScrollMarqueeView_and_text_anim_duration, 3000).toLong()
        if (a.hasValue(R.styleable.ScrollMarqueeView_and_text_color)) {
            setTextColor(a.getColor(R.styleable.ScrollMarqueeView_and_text_color, currentTextColor))
        }
        if (a.hasValue(R.styleable.ScrollMarqueeView_and_text_size)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ScrollMarqueeView_and_text_size, textSize))
        }
        if (a.hasValue(R.styleable.ScrollMarqueeView_and_text_background_color)) {
            setBackgroundColor(a.getColor(R.styleable.ScrollMarqueeView_and_text_background_color, 0))
        }
        a.getString(R.styleable.ScrollMarqueeView_and_text_desc)?.let { text = it }
        a.recycle()
        isSingleLine = true
        setHorizontallyScrolling(true)
    }

    /** Shows content from its start, stopping any scroll in progress. */
    fun setMarqueeTv(content: CharSequence?) {
        animator?.cancel()
        scrollTo(0, 0)
        text = content
    }

    /** Scrolls the text through once when it does not fit; a text that fits stays still. */
    fun startAndTextAnim() {
        animator?.cancel()
        post {
            val textWidth = paint.measureText(text.toString()).toInt()
            val visible = width - paddingLeft - paddingRight
            val overflow = textWidth - visible
            if (overflow <= 0 || visible <= 0) {
                scrollTo(0, 0)
                return@post
            }
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            animator = ValueAnimator.ofInt(0, overflow).apply {
                duration = durationPerWidth * textWidth / visible
                interpolator = LinearInterpolator()
                addUpdateListener { scrollTo(if (rtl) -(it.animatedValue as Int) else it.animatedValue as Int, 0) }
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
