/*
 * Draws text on a rounded rectangle with a square drawable on one side. In right-to-left layouts
 * the drawable goes before the text, and in other layouts it goes after. getSize reserves the text
 * width plus mRadius, used as half-radius padding at each end, plus drawableWidth, and stores the
 * total in mSize. draw uses mSize for the background width and for placing the drawable, so it
 * needs getSize to have run first.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.obnetra.gochat.lib.base.utils.LanguageHelper

class RadiusBackgroundSpan2 constructor(
  private val textColor: Int, private val mColor: Int, private val mRadius: Int, private val drawable: Drawable, private val drawableWidth: Int
) : ReplacementSpan() {
  private var mSize = 0
  override fun getSize(
    paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
  ): Int {
    // Example: text 50.6 wide with mRadius 8 and drawableWidth 12 gives 58.6, truncated to 58,
    // plus 12 = 70.
    mSize = (paint.measureText(text, start, end) + mRadius).toInt() + drawableWidth
    return mSize
  }

  override fun draw(
    canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
    top: Int, y: Int, bottom: Int, paint: Paint
  ) {
    paint.color = mColor
    paint.isAntiAlias = true
    // The background covers the whole reserved width, from the ascent line to the descent line
    // around baseline y. It is drawn with the same paint, whose color and anti-alias flag remain
    // changed afterwards.
    val rect = RectF(x, y + paint.ascent(), x + mSize, y + paint.descent())
    // 绘制背景色
    canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)
    // 绘制文字
    if (LanguageHelper.isRtl()) {
      // Right-to-left case: the drawable starts at x + mRadius / 2, which is integer division (for
      // example 9 / 2 = 4). The text then follows at that offset plus drawableWidth.
      val d = drawable
      d.setBounds(0, 0, drawableWidth, drawableWidth)
      canvas.save()
      val transY = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d.bounds.bottom / 2
      // 绘制图片位置
      canvas.translate(x + mRadius / 2, transY.toFloat())
      d.draw(canvas)
      canvas.restore()

      // The paint still holds the background color at this point, so the text color has to be set
      // before drawing.
      paint.color = textColor
      canvas.drawText(text, start, end, x + mRadius / 2 + drawableWidth, y.toFloat(), paint)
    } else {
      // Left-to-right case: the text comes first. The drawable's left edge is at x + mSize -
      // mRadius / 2 - drawableWidth, so in the example above it is 70 - 4 - 12 = 54 past x, half a
      // radius in from the right end.
      paint.color = textColor
      canvas.drawText(text, start, end, x + mRadius / 2, y.toFloat(), paint)
      val d = drawable
      d.setBounds(0, 0, drawableWidth, drawableWidth)
      canvas.save()
      val transY = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d.bounds.bottom / 2
      // 绘制图片位置
      canvas.translate(x + mSize - mRadius / 2 - drawableWidth, transY.toFloat())
      d.draw(canvas)
      canvas.restore()
    }

  }
}
