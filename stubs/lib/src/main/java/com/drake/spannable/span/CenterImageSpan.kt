// Stand-in for Drake Spannable (com.drake.spannable), written from the app's callers.
package com.drake.spannable.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.Gravity
import androidx.core.content.ContextCompat

/**
 * Draws a drawable in place of its text, centred on the line (or on the baseline / bottom), optionally with the
 * text itself drawn over it, e.g. a badge background with a label.
 *
 * Drawable size: a width or height of -1 follows the text (text width plus horizontal padding, text height plus
 * vertical padding); 0 keeps the drawable's own size.
 */
open class CenterImageSpan(private val drawable: Drawable) : ReplacementSpan() {

    constructor(context: Context, resourceId: Int) :
            this(ContextCompat.getDrawable(context, resourceId) ?: android.graphics.drawable.ColorDrawable(0))

    enum class Align { BASELINE, CENTER, BOTTOM }

    private var drawableWidth = 0
    private var drawableHeight = 0
    private var align = Align.CENTER
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0
    private var paddingBottom = 0
    private var textSize = 0
    private var textOffset = 0
    private var textGravity = Gravity.CENTER
    private var textVisible = false

    fun setDrawableSize(width: Int, height: Int = width) = apply {
        drawableWidth = width
        drawableHeight = height
    }

    fun setAlign(align: Align) = apply { this.align = align }

    fun setPaddingHorizontal(padding: Int) = apply {
        paddingLeft = padding
        paddingRight = padding
    }

    fun setPaddingVertical(padding: Int) = apply {
        paddingTop = padding
        paddingBottom = padding
    }

    /** Text size in pixels for the text drawn over the drawable; 0 keeps the paint's size. */
    fun setTextSize(size: Int) = apply { textSize = size }

    /** Shifts the drawn text along x, in pixels. */
    fun setTextOffset(offset: Int) = apply { textOffset = offset }

    /** Gravity.CENTER (default), START or END of the text inside the drawable. */
    fun setTextGravity(gravity: Int) = apply { textGravity = gravity }

    fun setTextVisibility(visible: Boolean = true) = apply { textVisible = visible }

    private fun textPaint(paint: Paint): Paint =
        if (textSize > 0) Paint(paint).also { it.textSize = textSize.toFloat() } else paint

    private fun bounds(paint: Paint, text: CharSequence?, start: Int, end: Int): Rect {
        val tp = textPaint(paint)
        val textWidth = if (text == null) 0 else tp.measureText(text, start, end).toInt()
        val fm = tp.fontMetricsInt
        val textHeight = fm.descent - fm.ascent
        val w = when (drawableWidth) {
            -1 -> textWidth + paddingLeft + paddingRight
            0 -> drawable.intrinsicWidth.coerceAtLeast(0)
            else -> drawableWidth
        }
        val h = when (drawableHeight) {
            -1 -> textHeight + paddingTop + paddingBottom
            0 -> drawable.intrinsicHeight.coerceAtLeast(0)
            else -> drawableHeight
        }
        return Rect(0, 0, w, h)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = bounds(paint, text, start, end)
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            // Centre the drawable on the text's line, growing the line when it is taller.
            val lineHeight = pfm.descent - pfm.ascent
            if (rect.height() > lineHeight) {
                val extra = rect.height() - lineHeight
                fm.ascent = pfm.ascent - extra / 2
                fm.descent = pfm.descent + (extra - extra / 2)
            } else {
                fm.ascent = pfm.ascent
                fm.descent = pfm.descent
            }
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return rect.width()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val rect = bounds(paint, text, start, end)
        val pfm = paint.fontMetricsInt
        val transY = when (align) {
            Align.CENTER -> y + (pfm.descent + pfm.ascent) / 2 - rect.height() / 2
            Align.BASELINE -> y - rect.height()
            Align.BOTTOM -> bottom - rect.height()
        }
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.bounds = rect
        drawable.draw(canvas)
        if (textVisible && text != null) {
            val tp = textPaint(paint)
            val textWidth = tp.measureText(text, start, end)
            val tx = when (textGravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                Gravity.START, Gravity.LEFT -> paddingLeft.toFloat()
                Gravity.END, Gravity.RIGHT -> rect.width() - paddingRight - textWidth
                else -> (rect.width() - textWidth) / 2
            } + textOffset
            val tfm = tp.fontMetrics
            val ty = rect.height() / 2f - (tfm.descent + tfm.ascent) / 2
            canvas.drawText(text, start, end, tx, ty, tp)
        }
        canvas.restore()
    }
}
