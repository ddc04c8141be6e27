/*
 * A TextView that sweeps a highlight across its text by setting a horizontal LinearGradient as the
 * paint shader and shifting it a step each frame. startShimmer sets a flag and invalidates; onDraw
 * then calls renderShimmer, which builds the gradient on the first frame and moves it on later
 * ones. Each call schedules the next redraw, so the loop keeps itself going until stopShimmer
 * clears the flag and the shader. The width caught in onMeasure sizes both the gradient and the
 * step.
 */
package com.obnetra.gochat.lib.common.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CusTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mGradientMatrix: Matrix by lazy { Matrix() }
    private var mLinearGradient: LinearGradient? = null
    /**
     * Milliseconds for the gradient to move one view width; each frame waits a tenth of it.
     */
    private var shimmerDuration = 2000
    private var shimmerColor = Color.WHITE
    private var mViewWidth = 0
    private var mTranslate = 0
    private var isShimmer = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The gradient is built from this width when shimmer first renders, so it uses the size
        // measured at that time.
        this.mViewWidth = this.measuredWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShimmer) {
            // Runs after super.onDraw, so a shader set here only affects the next frame's text.
            renderShimmer()
        }
    }

    fun stopShimmer() {
        isShimmer = false
        if (paint.shader != null) {
            paint.shader = null
        }
        // the shader was removed, so the gradient must be rebuilt on the next start
        mLinearGradient = null
        invalidate()
    }

    fun startShimmer() {
        isShimmer = true
        invalidate()
    }

    fun setShimmerDuration(duration: Int) {
        this.shimmerDuration = duration
    }

    fun setShimmerColor(color: Int) {
        this.shimmerColor = color
    }

    private fun renderShimmer() {
        if (mGradientMatrix != null && mLinearGradient != null) {
            // Example: width 200 moves 20 px per frame, giving 20, 40 ... 200; then 220 exceeds
            // 200 and wraps to -200, starting the band off the left edge again.
            mTranslate += mViewWidth / 10
            if (mTranslate > mViewWidth) {
                mTranslate = -mViewWidth
            }
            mGradientMatrix.setTranslate(mTranslate.toFloat(), 0f)
            mLinearGradient?.setLocalMatrix(mGradientMatrix)
        } else {
            // The first frame only installs the gradient and leaves mTranslate at whatever value
            // it had.
            setLinearGradient()
        }
        // With the default 2000 ms, each frame is posted 200 ms after the last.
        postInvalidateDelayed((shimmerDuration / 10).toLong())
    }

    private fun setLinearGradient() {
        // Colors run text color, shimmer color, text color across the width, so one bright band
        // sits in the middle and the clamped edges keep the plain text color.
        mLinearGradient = LinearGradient(
            0f,
            0f,
            mViewWidth.toFloat(),
            0f,
            intArrayOf(currentTextColor, shimmerColor, currentTextColor),
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = mLinearGradient
    }
}
