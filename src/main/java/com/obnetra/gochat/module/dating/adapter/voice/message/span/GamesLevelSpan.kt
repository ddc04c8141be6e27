/*
 * Draws a game level badge: an icon chosen by level is drawn at a fixed size, and the text is
 * drawn over it in white. The width is fixed at construction from the level and is returned by
 * getSize without measuring the text.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.framework.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

class GamesLevelSpan constructor(val context: Context, val level: Int) : ReplacementSpan() {

  /**
   * Levels below 10 get ppx(23) and all others get ppx(28). For example, level 9 gives ppx(23) and
   * level 10 gives ppx(28).
   */
  private val mSize = ppx(if (level < 10) 23 else 28)

  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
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
    val key = UniversalBadgeUtils.geGameIcon(level)
    // The !! throws if the resource returned for this level cannot be loaded.
    val d = ContextCompat.getDrawable(context, key)!!

    d.setBounds(0, 0, mSize, ppx(16))

    // The ppx(16)-tall icon is centered on the text midpoint and then raised ppx(1). The text
    // below is also raised ppx(1), so the two stay aligned.
    val transY = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d.bounds.bottom / 2 - ppx(1)

    canvas.translate(x, transY.toFloat())
    d.draw(canvas)
    canvas.restore()

    paint.color = color(R.color.white)
    // The text starts ppx(16) from the left edge. The passed-in paint stays white after this call.
    canvas.drawText(text.toString(), start, end, x + ppx(16), (y - ppx(1)).toFloat(), paint)
  }
}
