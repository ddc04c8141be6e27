/*
 * Draws a span's characters as a fixed-width badge. The bitmap is scaled to the badge width and
 * painted first, then the span's text is drawn over it from a fixed inset and cut short with an
 * ellipsis when it would overflow. getSize reserves exactly badgeWidth, so the layout leaves the
 * room that draw paints into.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

import com.obnetra.gochat.lib.utils.ppx

class UnionBadgeSpan(private val context: Context, private val badgeText: String, private val badgeBitmap: Bitmap) : ReplacementSpan() {
    private val badgeWidth = ppx(70)   //图片宽
    private val badgeHeight = ppx(20) //图片高

    private val textStartX = ppx(25) //文字区域开始横坐标
    private val ellipsis = "..."        //省略号

    /**
     * The width is fixed, whatever the text. fm is left untouched, so the line height comes from
     * the paint alone.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = badgeWidth

    /**
     * The bitmap is rescaled on each call, keeping its aspect ratio through integer division. Its
     * top is placed at y - (bottom - y - badgeHeight).
     */
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // 图片缩放
        val scaleBitmap = Bitmap.createScaledBitmap(
            badgeBitmap, badgeWidth,
            badgeBitmap.height * badgeWidth / badgeBitmap.width,
            false
        )
        // 背景顶部
        val badgeTop = y - (bottom - y - badgeHeight)
        // 绘制图片
        canvas.drawBitmap(scaleBitmap, x, badgeTop.toFloat(), paint)

        // 绘制文字
        var validText = text.subSequence(start, end).toString()
        // 超出范围时逐字截短
        var preTextWidth = paint.measureText(validText)
        var truncated = false
        // The first width is measured without the ellipsis, so text that already fits is drawn
        // whole. Each pass then drops one trailing character and measures again with "..." added,
        // until both fit in badgeWidth - textStartX.
        while (preTextWidth > badgeWidth - textStartX) {
            truncated = true
            validText = validText.substring(0, validText.length - 1)
            preTextWidth = paint.measureText(validText + ellipsis)
        }
        // Puts the text's vertical middle on the badge's middle. With ascent -30 and descent 10,
        // half the text height is 20, and minus 10 puts the baseline 10 below the badge centre.
        val textOffset = badgeTop + badgeHeight / 2 +
            (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2 - paint.fontMetrics.descent

        // The ellipsis is appended only when characters were dropped.
        canvas.drawText(if (truncated) (validText + ellipsis) else validText, x + textStartX, textOffset, paint)
    }
}
