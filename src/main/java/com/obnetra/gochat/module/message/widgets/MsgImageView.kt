/*
 * Radii set through setCornerRadius are converted with ppx and stored. onDraw uses them to rebuild
 * the clip path on every draw, then strokes that same path over the drawn image.
 */
package com.obnetra.gochat.module.message.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

/**
 * 消息图片，按四角半径裁剪并描边
 */
class MsgImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defaultStyle
) {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The order is top-left, top-right, bottom-left, bottom-right. All zeros give square corners
     * until setCornerRadius is called.
     */
    private val radiusArray: IntArray = intArrayOf(0,0,0,0)

    fun setCornerRadius(lt:Int,rt:Int,lb:Int,rb:Int){
        radiusArray[0] = ppx(lt)
        radiusArray[1] = ppx(rt)
        radiusArray[2] = ppx(lb)
        radiusArray[3] = ppx(rb)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The path runs clockwise from the top edge. Each corner is a quadratic curve whose
        // control point is the canvas corner, so a top-right radius of 8 bends from (width-8, 0)
        // to (width, 8).
        val path = Path().apply {
            moveTo(radiusArray[0].toFloat(), 0f)
            lineTo(canvas.width.toFloat() - radiusArray[1], 0f)
            quadTo(canvas.width.toFloat(), 0f, canvas.width.toFloat(), radiusArray[1].toFloat())
            lineTo(canvas.width.toFloat(), canvas.height.toFloat() - radiusArray[3])
            quadTo(
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                canvas.width.toFloat() - radiusArray[3],
                canvas.height.toFloat()
            )
            lineTo(radiusArray[2].toFloat(), canvas.height.toFloat())
            quadTo(0f, canvas.height.toFloat(), 0f, canvas.height.toFloat() - radiusArray[2])
            lineTo(0f, radiusArray[0].toFloat())
            quadTo(0f, 0f, radiusArray[0].toFloat(), 0f)
            close()
        }
        // Clipping before super.onDraw keeps the image inside the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)

        mPaint.reset()
        mPaint.apply {
            isAntiAlias = true
            color = color(R.color.theme_design_G_color6_5)
            style = Paint.Style.STROKE
            strokeWidth = ppx(0.5f).toFloat()
        }
        canvas.drawPath(path, mPaint)
    }
}
