/*
 * Draws the span's text as a label on a filled rounded rectangle. draw reuses the width that
 * getSize last cached in mSize.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 圆角背景的文字标签：textColor 文字颜色，mColor 背景色，mRadius 圆角(左右各留半个圆角的边距)
 */
class RadiusBackgroundSpan constructor(
  private val textColor: Int, private val mColor: Int, private val mRadius: Int
) : ReplacementSpan() {
  private var mSize = 0
  override fun getSize(
    paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
  ): Int {
    // Width is the measured text plus mRadius, truncated: 40.6 px of text with mRadius 10 gives
    // 50.
    mSize = (paint.measureText(text, start, end) + mRadius).toInt()
    return mSize
  }

  override fun draw(
    canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
    top: Int, y: Int, bottom: Int, paint: Paint
  ) {
    paint.color = mColor
    paint.isAntiAlias = true
    // The box runs from ascent to descent around baseline y, not from top to bottom.
    val rect = RectF(x, y + paint.ascent(), x + mSize, y + paint.descent())
    // 绘制背景色
    canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)
    // 绘制文字
    paint.color = textColor
    // mRadius / 2 is integer division, so mRadius 5 shifts the text by 2 px.
    canvas.drawText(text, start, end, x + mRadius / 2, y.toFloat(), paint)
  }
}
