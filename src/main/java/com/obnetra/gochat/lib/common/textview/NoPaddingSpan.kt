/*
 * A LineHeightSpan that trims each line's font metrics toward the real ink bounds of the text,
 * removing the font's built-in space above and below the glyphs.
 */
package com.obnetra.gochat.lib.common.textview

import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineHeightSpan
import android.widget.TextView

class NoPaddingSpan(val textView : TextView ) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int,
                     fm: Paint.FontMetricsInt) {
        val bounds = Rect() //得到文本真实高度
        textView.paint.getTextBounds(text.toString(), 0, text.length, bounds)
        val fontMetricsHeight = fm.descent - fm.ascent
        // The kept height is at least textSize, even when the measured glyphs are shorter; the
        // bounds cover the whole text, not just start to end.
        val textHeight = Math.max(textView.textSize.toInt(), bounds.bottom - bounds.top)
        val topRemainingSpace = Math.abs(fm.ascent - bounds.top)
        val bottomRemainingSpace = fm.descent - bounds.bottom
        val topOrBottomRemainingSpace = Math.min(topRemainingSpace, bottomRemainingSpace)

        //(行高-文本实际高度)/2小于可裁剪区域时，上下各裁剪该值
        if ((fontMetricsHeight - textHeight) / 2 < topOrBottomRemainingSpace) {
            fm.ascent = fm.ascent + (fontMetricsHeight - textHeight) / 2
            fm.descent = fm.descent - (fontMetricsHeight - textHeight) / 2
        } else if (topRemainingSpace < bottomRemainingSpace) {
            fm.ascent = bounds.top
            fm.descent = fm.ascent + textHeight
        } else {
            fm.descent = bounds.bottom
            fm.ascent = fm.descent - textHeight
        }
    }
 }
