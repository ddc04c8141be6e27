/*
 * Draws a given drawable at the width and height set through confU, in place of the spanned
 * characters. The image is vertically centered on the midpoint of the text's ascent and descent
 * lines. getSize reserves conf.width, so the reserved space and the drawn image share that width.
 * Both width and height default to 0, so a caller has to set them.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.obnetra.gochat.lib.utils.ppx

class DrawableOriginalImageSpan constructor(drawable: Drawable, val confU: SpanConf.() -> Unit = {}) :
  ImageSpan(drawable) {

  private val conf = SpanConf().apply { confU() }

  class SpanConf {
    var textColor = 0
    var isBold = false
    var height = 0
    var width = 0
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
    // fm is not changed, so the line height stays as the text defines it.
    return conf.width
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
    d.setBounds(0, 0, conf.width, conf.height)
    canvas.save()
    // d.bounds.bottom is conf.height from the line above; half of it is subtracted so the image's
    // center lands on the midpoint.
    val transY = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d.bounds.bottom / 2
    // 绘制图片位置
    canvas.translate(x, transY.toFloat())
    d.draw(canvas)
    canvas.restore()
  }
}
