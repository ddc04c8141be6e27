/*
 * Draws a family name as a badge: a level-dependent background strip, a level icon overlapping its
 * left edge, then the name in the level's color. getSize stores the total width in mSize and draw
 * reuses it, so draw relies on getSize having run first.
 */
package com.valtador.uikit.ui.user

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

class FamilyNameSpan(val context: Context, val level: Int) : ReplacementSpan() {
    private val iconWith = ppx(14)
    /**
     * Width from the last getSize call. Before any measure it is 0, and the strip width below
     * would be negative.
     */
    private var mSize = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Text width plus icon plus a small gap. For example, text 40 wide with iconWith 14 and
        // ppx(2) of 2 gives 56.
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
        paint: Paint
    ) {
        canvas.save()
        //绘制背景
        val mDrawableBg = ContextCompat.getDrawable(context, UniversalBadgeUtils.getFamilyLevelBg(level))!!
        mDrawableBg.setBounds(0, 0, mSize - iconWith / 2, ppx(11))
        // Centers the strip on the glyphs: (y+ascent + y+descent)/2 is the text midline, minus
        // half the strip height.
        val tran = (y + y + paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2 -
                mDrawableBg.bounds.bottom / 2
        canvas.translate(x + iconWith / 2, tran)
        mDrawableBg.draw(canvas)
        //绘制图标
        val mDrawableIcon = ContextCompat.getDrawable(context, UniversalBadgeUtils.getFamilyLevelIcon(level))!!
        mDrawableIcon.setBounds(0, 0, iconWith, iconWith)
        // Moves back to x and slightly up, so the icon covers the strip's left end.
        canvas.translate(-(iconWith / 2f), -ppx(1.5f).toFloat())
        mDrawableIcon.draw(canvas)
        canvas.restore()

        //绘制文本
        paint.color = color(UniversalBadgeUtils.getFamilyNameColor(level))
        // ppx(14) equals iconWith, so the text starts just after the icon. It is drawn after
        // restore, in untranslated coordinates, and the color set above stays on the shared paint.
        canvas.drawText(text, start, end, x + ppx(14), y.toFloat(), paint)
    }
}
