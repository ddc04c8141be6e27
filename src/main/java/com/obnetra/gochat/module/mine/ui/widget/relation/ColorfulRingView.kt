/*
 * Draws a thin full-circle ring that fits inside the view. The ring is either a single default
 * colour or a sweep gradient built from colours passed to setColors. The gradient array is
 * prepared in setColors and turned into a SweepGradient shader on every onDraw, rotated so its
 * seam lines up with the arc start at -165 degrees.
 */
package com.obnetra.gochat.module.mine.ui.widget.relation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import kotlin.math.min

class ColorfulRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    private val strokeWidth = ppx(2)
    private val startAngle = -165f
    private val defaultColor = color(R.color.theme_design_Pure_color)
    /**
     * At construction this list is empty, so the init block always falls back to the default
     * colour.
     */
    private var colors = listOf<Int>()

    //传过来的渐变色数组的转化
    private val paint: Paint
    private val rectF: RectF = RectF()
    private val colorMatrix = Matrix()
    private var gradientColors: IntArray? = null

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        if (colors.size < 2) {
            paint.color = defaultColor
        } else {
            gradientColors = colors.toIntArray()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width.toFloat() / 2
        val centerY = height.toFloat() / 2
        //屏幕上圆的绘制
        val radius = (min(width.toFloat(), height.toFloat()) - strokeWidth) / 2
        // Shrinking the radius by the stroke width keeps the stroke inside the bounds; for
        // example, a 100x80 view with a 4 px stroke gives a radius of 38 around (50, 40).
        rectF[centerX - radius, centerY - radius, centerX + radius] = centerY + radius
        //画笔渲染
        gradientColors?.let {
            val sweepGradient = SweepGradient(centerX, centerY, it, null)
            colorMatrix.reset()
            // Rotating the gradient by the same start angle as the arc makes the first colour
            // begin where the arc begins.
            colorMatrix.setRotate(startAngle, centerX, centerY)
            sweepGradient.setLocalMatrix(colorMatrix)
            paint.shader = sweepGradient
        }
        canvas.drawArc(rectF, startAngle, 360f, false, paint)
    }

    /**
     * Two or more colours become the gradient and trigger a redraw, because a SweepGradient needs
     * at least two colours; fewer restore the default colour.
     */
    fun setColors(colors: List<Int>) {
        this.colors = colors
        if (colors.size < 2) {
            paint.color = defaultColor
            gradientColors = null
        } else {
            gradientColors = colors.toIntArray()
            invalidate()
        }
    }

}
