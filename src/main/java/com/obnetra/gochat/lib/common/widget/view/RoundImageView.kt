/*
 * onDraw rebuilds a clip path on every draw from the current size, type and radii. ImageView draws
 * the image inside that clip; then the canvas is restored and the border is stroked on top,
 * unclipped. The radii array is filled by setCornerRadii from the init attributes or later calls.
 * It holds an x and a y radius per corner, in the order Path.addRoundRect reads them: top left,
 * top right, bottom right, bottom left. The setters only store values and invalidate, so changes
 * appear at the next draw.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.obnetra.gochat.lib.common.R

/**
 * An image clipped to a circle (type 1) or to a rectangle with rounded corners (type 0; each
 * corner may have its own radius), with an optional border of borderWidth in borderColor.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var type = TYPE_ROUND
    private var borderWidth = 0
    @ColorInt
    private var borderColor = 0
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        type = a.getInt(R.styleable.RoundImageView_type, TYPE_ROUND)
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_border_width, 0)
        borderColor = a.getColor(R.styleable.RoundImageView_border_color, 0)
        val radius = a.getDimension(R.styleable.RoundImageView_corner_radius, 0f)
        // Each corner attribute falls back to corner_radius, so one radius covers all corners
        // unless a corner overrides it.
        val leftTop = a.getDimension(R.styleable.RoundImageView_leftTop_corner_radius, radius)
        val rightTop = a.getDimension(R.styleable.RoundImageView_rightTop_corner_radius, radius)
        val rightBottom = a.getDimension(R.styleable.RoundImageView_rightBottom_corner_radius, radius)
        val leftBottom = a.getDimension(R.styleable.RoundImageView_leftBottom_corner_radius, radius)
        a.recycle()
        setCornerRadii(leftTop, rightTop, rightBottom, leftBottom)
    }

    fun setBorderColor(@ColorInt color: Int) {
        borderColor = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    fun setCornerRadii(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) {
        radii[0] = leftTop; radii[1] = leftTop
        radii[2] = rightTop; radii[3] = rightTop
        radii[4] = rightBottom; radii[5] = rightBottom
        radii[6] = leftBottom; radii[7] = leftBottom
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        if (type == TYPE_CIRCLE) {
            // The circle uses the smaller side and is centred, so a 200×100 view clips to a circle
            // of radius 50 px in its middle.
            clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        }
        // Saving before the clip and restoring after it keeps the border drawn below from being
        // clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderWidth > 0) {
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = borderColor
            // A stroke is centred on its path, so moving the path in by half the width keeps the
            // whole border inside the view. A 4 px border is drawn 2 px in.
            val half = borderWidth / 2f
            if (type == TYPE_CIRCLE) {
                canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - half, borderPaint)
            } else {
                rect.inset(half, half)
                val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
                canvas.drawPath(path, borderPaint)
            }
        }
    }

    companion object {
        const val TYPE_ROUND = 0
        const val TYPE_CIRCLE = 1
    }
}
