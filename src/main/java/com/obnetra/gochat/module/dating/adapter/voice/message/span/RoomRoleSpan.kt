/*
 * Draws the text as a small white label on a fixed rounded-rectangle drawable. getSize stores the
 * text width plus ppx(4) in mSize, and draw sizes the background to that width and ppx(11) tall,
 * so getSize has to run before draw.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

class RoomRoleSpan constructor(val context: Context) : ReplacementSpan() {

  private var mSize = 0
  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    // The ppx(4) allows ppx(2) on each side, matching the x + ppx(2) text start in draw.
    mSize = (paint.measureText(text, start, end) + ppx(4)).toInt()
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
    canvas.save()
    // The !! throws if this drawable resource cannot be loaded.
    val d1 = ContextCompat.getDrawable(context, R.drawable.rect_purple_9e6aff_red_round6)!!
    d1.setBounds(0, 0, mSize, ppx(11))

    // The background is centered on the ascent-descent midpoint and then raised ppx(1). The text
    // baseline below is raised by the same ppx(1).
    val transY1 = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d1.bounds.bottom / 2 - ppx(1)
    canvas.translate(x, transY1.toFloat())
    d1.draw(canvas)

    canvas.restore()

    // The passed-in paint stays white after this call.
    paint.color = color(com.obnetra.gochat.lib.framework.R.color.white)
    canvas.drawText(text, start, end, x + ppx(2), (y - ppx(1)).toFloat(), paint)
  }
}
