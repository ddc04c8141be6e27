/*
 * Draws a family level badge: a background image behind the text, a square icon overlapping the
 * background's left end, and the text in a color. UniversalBadgeUtils turns the level into the
 * background resource, the icon resource and the color. getSize stores the total width in mSize,
 * and draw sizes the background from it, so getSize has to run before draw.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

class FamilyNameSpan constructor(val context: Context, val level: Int) : ReplacementSpan() {

  private var mSize = 0
  private val iconWith = ppx(14)
  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    // Example: if iconWith were 14 and ppx(2) were 2, text 60 wide would reserve 76.
    mSize = (paint.measureText(text, start, end) + iconWith + ppx(2)).toInt()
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
    val d = ContextCompat.getDrawable(context, UniversalBadgeUtils.getFamilyLevelBg(level))!!
    // The translate below moves the background iconWith/2 right of x, and its width is mSize -
    // iconWith/2, so it ends exactly at x + mSize.
    d.setBounds(0, 0, mSize - iconWith / 2, ppx(11))

    val transY = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 - d.bounds.bottom / 2
    canvas.translate(iconWith / 2 + x, transY.toFloat())
    d.draw(canvas)
    // The !! throws if the drawable for this level cannot be loaded.
    val d1 = ContextCompat.getDrawable(context, UniversalBadgeUtils.getFamilyLevelIcon(level))!!

    d1.setBounds(0, 0, iconWith, iconWith)
    // Translations add up, so moving back iconWith/2 puts the icon's left edge at x. The extra
    // ppx(1.5) upward shift lifts the icon slightly above the background's centered position.
    canvas.translate(-iconWith / 2f, -ppx(1.5f).toFloat())
    d1.draw(canvas)
    canvas.restore()

    paint.color = color(UniversalBadgeUtils.getFamilyNameColor(level))
    // The text starts at x + ppx(14), the same amount as iconWith, so it begins where the icon
    // ends.
    canvas.drawText(text, start, end, x + ppx(14), y.toFloat(), paint)
  }
}
