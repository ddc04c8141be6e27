/*
 * Draws a level icon followed by the span's text in white. The icon is the wealth icon when isMale
 * is true and the charm icon otherwise, picked by level from UniversalBadgeUtils. draw centres the
 * icon vertically inside a saved canvas state, then draws the text after restoring it.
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

class WealthAndCharmNameSpan(
    val context: Context,
    val level: Int,//财富、魅力等级
    val isMale: Boolean//男、女
) : ReplacementSpan() {
    /**
     * Level 9 gives ppx(23) and level 10 or above gives ppx(28). The same width is used for the
     * icon's bounds.
     */
    private val mSize = ppx(if (level < 10) 23 else 28)
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return mSize
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        //画勋章
        canvas.save()
        //获取勋章图标id
        val levelResId = if (isMale) {
            UniversalBadgeUtils.getWealthIcon(level)
        } else {
            UniversalBadgeUtils.getCharmIcon(level)
        }
        //通过id获取drawable并画出来
        val drawable = ContextCompat.getDrawable(context, levelResId)!!
        // Bounds start at the origin, so the translate below is what places the icon.
        drawable.setBounds(0, 0, mSize, ppx(16))
        //使勋章垂直居中
        canvas.translate(x, ((paint.fontMetrics.descent + y + y + paint.fontMetrics.ascent) / 2) - (drawable.bounds.bottom / 2) - ppx(1))
        //绘制图形
        drawable.draw(canvas)
        // Restoring undoes the translate, so the text below uses the span's own coordinates.
        canvas.restore()

        // This changes the shared paint, so anything drawn later with it stays white.
        paint.color = color(R.color.white)
        // The text starts ppx(16) right of x, whatever mSize is.
        canvas.drawText(text.toString(), start, end, x + ppx(16), y - ppx(1).toFloat(), paint)
    }
}
