/*
 * A LineHeightSpan that forces each line to exactly textSize pixels tall, scaling the font's
 * descent in proportion and placing the ascent above it.
 */
package com.obnetra.gochat.lib.common.textview

import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineHeightSpan
import android.widget.TextView
import kotlin.math.roundToInt

class NoPaddingSpan2(val textView: TextView) : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int,
                     fm: Paint.FontMetricsInt) {
        val specifyHeight = textView.textSize.toInt()
        //计算行所在文本的原始间距
        val specifyRect = Rect() //得到文本真实高度
        textView.paint.getTextBounds(text.toString(), 0, text.length, specifyRect)

        val fontMetrics = fm.descent - fm.ascent
        // Zero or inverted metrics are left unchanged, which also avoids dividing by zero.
        if(fontMetrics<=0){
            return
        }
        //转化比例为行高与指定高度的比例
        fm.descent = (fm.descent * (specifyHeight.toFloat() / fontMetrics)).roundToInt()
        fm.ascent = fm.descent - specifyHeight
    }
}
