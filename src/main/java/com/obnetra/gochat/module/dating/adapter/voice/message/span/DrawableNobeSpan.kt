/*
 * Draws a given drawable as a fixed ppx(16) square in place of the spanned characters, which are
 * not drawn themselves. The square is vertically centered on the midpoint of the text's ascent and
 * descent lines.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.obnetra.gochat.lib.utils.ppx

class DrawableNobeSpan constructor(drawable: Drawable, val confU: SpanConf.() -> Unit = {}) :
  ImageSpan(drawable) {

  private var mSize = ppx(16)

  private val conf = SpanConf().apply { confU() }

  class SpanConf {
    var textColor = 0
    var isBold = false
    var height = 0
    var isBottom = true
    var padding = ppx(3)
  }
  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    // The width is fixed whatever the text or paint, and fm is left untouched, so this span does
    // not change the line height.
    return mSize
  }

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint,
  ) {
    // 获得图片资源
    val d = drawable
    d.setBounds(0, 0, mSize, mSize)
    canvas.save()
    // Example: y = 50, ascent -28 and descent 7 give (100 - 21) / 2 = 39.5. Subtracting half of a
    // 16-pixel square leaves a top edge of 31.5.
    val transY = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d.bounds.bottom / 2
    // 绘制图片位置
    canvas.translate(x, transY.toFloat())
    d.draw(canvas)
    canvas.restore()
  }
}
