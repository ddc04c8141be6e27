/*
 * Draws a row of bitmap dots as a banner indicator. The dot at config.currentPosition uses the
 * selected bitmap and every other dot uses the normal bitmap, with config.indicatorSpace between
 * dots. The two bitmaps come either from drawable resource ids or from the normal_drawable and
 * selected_drawable XML attributes. onMeasure sizes the view to fit the row, and onDraw paints it
 * left to right. Both read config.indicatorSize and do nothing extra when there is one item or
 * none.
 */
package com.youth.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.youth.banner.indicator.BaseIndicator

class CustomDrawableIndicator : BaseIndicator {
    /**
     * 没有选中状态的圆点bitmap对象
     */
    private var normalBitmap: Bitmap? = null

    /**
     * 选中状态的圆点bitmap对象
     */
    private var selectedBitmap: Bitmap? = null

    constructor(
        context: Context,
        @DrawableRes normalDrawableId: Int,
        @DrawableRes selectedDrawableId: Int
    ) : super(context) {
        normalBitmap = BitmapFactory.decodeResource(resources, normalDrawableId)
        selectedBitmap = BitmapFactory.decodeResource(resources, selectedDrawableId)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    ) {
        // Both attributes are required and must be bitmap drawables. A missing one fails the !!
        // check, and any other drawable type fails the cast.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DrawableIndicator)
        val normalDrawable = array.getDrawable(
            R.styleable.DrawableIndicator_normal_drawable
        ) as BitmapDrawable?
        val selectedDrawable = array.getDrawable(
            R.styleable.DrawableIndicator_selected_drawable
        ) as BitmapDrawable?
        normalBitmap = normalDrawable!!.bitmap
        selectedBitmap = selectedDrawable!!.bitmap
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        // With fewer than two items the size from super.onMeasure is kept.
        if (count <= 1) {
            return
        }
        // One selected dot, the rest normal, plus the gaps between them. For example, a selected
        // 20px, normal 10px, 4 items and 5px spacing give 20 + 30 + 15 = 65px.
        val width =
            selectedBitmap!!.width + normalBitmap!!.width * (count - 1) + (count - 1) * config.indicatorSpace
        // Uses the taller bitmap so neither one is clipped.
        val height = normalBitmap!!.height.coerceAtLeast(selectedBitmap!!.height)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) return
        var left = 0f
        for (i in 0 until count) {
            val bitmap =
                if (config.currentPosition == i) selectedBitmap!! else normalBitmap!!
            canvas.drawBitmap(bitmap, left, 0f, mPaint)
            // Advances by the width of the bitmap just drawn, so a selected bitmap wider than the
            // normal one does not overlap the next dot.
            left += ((if (config.currentPosition == i) selectedBitmap!!.width else normalBitmap!!.width)
                    + config.indicatorSpace).toFloat()
        }
    }
}
