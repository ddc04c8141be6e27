/*
 * Decides in onInterceptTouchEvent whether a one-finger drag is a downward swipe, then takes the
 * rest of the gesture in onTouchEvent, moving and scaling the whole layout through applySwipe.
 * Both methods share the raw down point recorded on ACTION_DOWN, so the distance is measured from
 * the first touch, not from where interception began. On release, springBack drives the same
 * applySwipe back to zero and reports each step as onSwiping.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import kotlin.math.abs

/**
 * Drag-down-to-close for a full screen viewer: a downward drag moves and shrinks the content and
 * reports the distance (onSwiping); let go past a quarter of the height and downSwipe() closes,
 * otherwise the content springs back and overSwipe() is called. OnCanSwipeListener may refuse the
 * gesture (e.g. while a picture is zoomed in).
 */
class MNGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isSwiping = false
    private var swipeListener: OnSwipeListener? = null
    private var canSwipeListener: OnCanSwipeListener? = null

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        swipeListener = listener
    }

    fun setOnGestureListener(listener: OnCanSwipeListener?) {
        canSwipeListener = listener
    }

    /** Puts the content back in place at full size at once. */
    fun setViewDefault() {
        isSwiping = false
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                isSwiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                // A second finger, as in a pinch, is never intercepted.
                if (ev.pointerCount > 1) return false
                val dy = ev.rawY - downY
                val dx = ev.rawX - downX
                // A drag is taken only when it goes down past the slop and at least twice as far
                // down as sideways. For example, dy 40 with dx 15 qualifies, but dx 25 does not. A
                // missing canSwipe listener counts as allowed.
                if (dy > touchSlop && dy > abs(dx) * 2 && canSwipeListener?.canSwipe() != false) {
                    isSwiping = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSwiping) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - downY
                applySwipe(deltaY)
                swipeListener?.onSwiping(deltaY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val deltaY = event.rawY - downY
                isSwiping = false
                // On a 1600 px tall view, releasing beyond 400 px closes. CANCEL is judged the
                // same way as UP.
                if (deltaY > height / 4f) {
                    swipeListener?.downSwipe()
                } else {
                    springBack(deltaY)
                }
            }
        }
        return true
    }

    private fun applySwipe(deltaY: Float) {
        val y = deltaY.coerceAtLeast(0f)
        translationY = y
        // Scale drops by half the fraction of the height dragged, floored at 0.5, so 400 px on an
        // 800 px view gives 0.75. coerceAtLeast(1) avoids dividing by zero before layout.
        val scale = (1f - y / (height.coerceAtLeast(1) * 2f)).coerceIn(0.5f, 1f)
        scaleX = scale
        scaleY = scale
    }

    private fun springBack(from: Float) {
        ValueAnimator.ofFloat(from.coerceAtLeast(0f), 0f).apply {
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                applySwipe(value)
                swipeListener?.onSwiping(value)
                // overSwipe fires when the animation reaches its final value of 0.
                if (value == 0f) swipeListener?.overSwipe()
            }
            start()
        }
    }

    interface OnSwipeListener {
        fun downSwipe()
        fun onSwiping(deltaY: Float)
        fun overSwipe()
    }

    interface OnCanSwipeListener {
        fun canSwipe(): Boolean
    }
}
