/*
 * Draws the spanned text over a resource image that is stretched to the text width plus padding on
 * each side, then paints the text in a configured color and weight. getSize measures the width and
 * keeps it in mSize, and draw sizes the image from that stored value. The image has no width until
 * getSize has run for this span. conf.height defaults to 0, so the image has no height unless
 * confU sets it.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import com.obnetra.gochat.lib.utils.ppx

class DrawableBackgroundSpan constructor(context: Context, res: Int, val confU: SpanConf.() -> Unit = {}) :
  ImageSpan(context, res) {

  private var mSize = 0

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
    // Example: text measuring 40.7 with padding 6 gives 40.7 + 12 = 52.7, which toInt truncates to
    // 52.
    mSize = (paint.measureText(text, start, end) + conf.padding * 2).toInt()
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
    d.setBounds(0, 0, mSize, conf.height)
    canvas.save()
    // (2y + descent + ascent) / 2 is the midpoint between the ascent and descent lines, since
    // ascent is negative. Half the image height is subtracted to center the image there, and
    // images no taller than ppx(13) are raised a further ppx(2).
    val transY = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d.bounds.bottom / 2 - if (conf.height <= ppx(13)) ppx(2) else 0
    // 绘制图片位置
    canvas.translate(x, transY.toFloat())
    d.draw(canvas)
    canvas.restore()

    // The passed-in paint keeps this color and bold flag after the call.
    paint.color = conf.textColor
    paint.isFakeBoldText = conf.isBold
    // With isBottom, the baseline is lifted by the font's bottom metric, which is positive.
    canvas.drawText(text, start, end, x + conf.padding, y.toFloat() - if (conf.isBottom) paint.fontMetrics.bottom else 0f, paint)
  }
}
