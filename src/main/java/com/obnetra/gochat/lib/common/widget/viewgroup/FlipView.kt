package com.obnetra.gochat.lib.common.widget.viewgroup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.obnetra.gochat.lib.common.R

/**
 * Two faces, the first child in front and the second behind, turned over like a card (flipType 0
 * around the vertical axis, 1 around the horizontal one) in flipDuration ms. flipOnTouch turns it
 * on a tap; autoFlipBack turns it back after autoFlipBackTime ms; flipOnceEnabled allows one turn
 * only.
 */
class FlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var flipDuration = 400
    private var flipEnabled = true
    private var flipOnTouch = true
    private var flipOnceEnabled = false
    private var autoFlipBack = false
    private var autoFlipBackTime = 1000
    private var flipVertical = false
    private var flipped = false
    private var flippedOnce = false
    private var animating = false

    private val flipBackRunnable = Runnable { if (flipped) flipTheView() }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FlipView)
        flipDuration = a.getInt(R.styleable.FlipView_flipDuration, 400)
        flipEnabled = a.getBoolean(R.styleable.FlipView_flipEnabled, true)
        flipOnTouch = a.getBoolean(R.styleable.FlipView_flipOnTouch, true)
        flipOnceEnabled = a.getBoolean(R.styleable.FlipView_flipOnceEnabled, false)
        autoFlipBack = a.getBoolean(R.styleable.FlipView_autoFlipBack, false)
        autoFlipBackTime = a.getInt(R.styleable.FlipView_autoFlipBackTime, 1000)
        flipVertical = a.getInt(R.styleable.FlipView_flipType, 0) == 1
        flipped = a.getInt(R.styleable.FlipView_flipFrom, 0) == 1
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showFace()
    }

    val isBackSide: Boolean
        get() = flipped

    private fun front(): View? = getChildAt(0)
    private fun back(): View? = getChildAt(1)

    private fun showFace() {
        front()?.visibility = if (flipped && back() != null) View.INVISIBLE else View.VISIBLE
        back()?.visibility = if (flipped) View.VISIBLE else View.INVISIBLE
    }

    /** Turns the view over to the other face, if turning is allowed and no turn is running. */
    fun flipTheView() {
        if (!flipEnabled || animating || childCount < 2) return
        if (flipOnceEnabled && flippedOnce) return
        animating = true
        val property = if (flipVertical) "rotationX" else "rotationY"
        val half = (flipDuration / 2).toLong()
        ObjectAnimator.ofFloat(this, property, 0f, 90f).apply {
            duration = half
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    flipped = !flipped
                    showFace()
                    ObjectAnimator.ofFloat(this@FlipView, property, -90f, 0f).apply {
                        duration = half
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                animating = false
                                flippedOnce = true
                                if (autoFlipBack && flipped) postDelayed(flipBackRunnable, autoFlipBackTime.toLong())
                            }
                        })
                        start()
                    }
                }
            })
            start()
        }
    }

    private var downX = 0f
    private var downY = 0f

    /** A tap anywhere on the view turns it; the touch still reaches the children. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (flipOnTouch && flipEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_UP -> {
                    val slop = android.view.ViewConfiguration.get(context).scaledTouchSlop
                    if (kotlin.math.abs(ev.x - downX) < slop && kotlin.math.abs(ev.y - downY) < slop) flipTheView()
                }
            }
        }
        // Keeps receiving the gesture even when no child takes it, so the tap is seen.
        return super.dispatchTouchEvent(ev) || (flipOnTouch && flipEnabled)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(flipBackRunnable)
        super.onDetachedFromWindow()
    }
}
