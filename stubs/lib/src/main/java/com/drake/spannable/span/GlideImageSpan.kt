// Stand-in for Drake Spannable (com.drake.spannable), written from the app's callers.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An image loaded with Glide from [url] (anything Glide loads) drawn in place of its text in [view]; the space is
 * kept at the set size while loading and the view is redrawn when the image arrives.
 */
class GlideImageSpan(private val view: TextView, private val url: Any) : ReplacementSpan() {

    enum class Align { BASELINE, CENTER, BOTTOM }

    private var drawableWidth = 0
    private var drawableHeight = 0
    private var align = Align.BOTTOM
    private var drawable: Drawable? = null
    private var requested = false

    fun setDrawableSize(width: Int, height: Int = width) = apply {
        drawableWidth = width
        drawableHeight = height
    }

    fun setAlign(align: Align) = apply { this.align = align }

    private fun width() = if (drawableWidth > 0) drawableWidth else drawable?.intrinsicWidth?.coerceAtLeast(0) ?: 0
    private fun height() = if (drawableHeight > 0) drawableHeight else drawable?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    private fun load() {
        if (requested) return
        requested = true
        val request = Glide.with(view).load(url)
        val target = object : CustomTarget<Drawable>(
            if (drawableWidth > 0) drawableWidth else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
            if (drawableHeight > 0) drawableHeight else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        ) {
            // An animated drawable such as a GIF stays a still frame here, because it is never
            // started and gets no callback into the view, whereas the library's span plays it.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
                if (drawableWidth <= 0 || drawableHeight <= 0) view.requestLayout()
                view.invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                drawable = null
                view.invalidate()
            }
        }
        request.into(target)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        load()
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val lineHeight = pfm.descent - pfm.ascent
            val h = height()
            if (h > lineHeight) {
                val extra = h - lineHeight
                fm.ascent = pfm.ascent - extra / 2
                fm.descent = pfm.descent + (extra - extra / 2)
            } else {
                fm.ascent = pfm.ascent
                fm.descent = pfm.descent
            }
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return width()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        val w = width()
        val h = height()
        val pfm = paint.fontMetricsInt
        val transY = when (align) {
            Align.CENTER -> y + (pfm.descent + pfm.ascent) / 2 - h / 2
            Align.BASELINE -> y - h
            Align.BOTTOM -> bottom - h
        }
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.setBounds(0, 0, w, h)
        d.draw(canvas)
        canvas.restore()
    }
}
