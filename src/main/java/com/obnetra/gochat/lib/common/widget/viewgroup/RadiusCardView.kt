/*
 * draw clips the whole card, background and children alike, to a rectangle whose corners take the
 * four stored radii. The path is rebuilt on each draw from the current size. init sets the
 * CardView's own uniform radius to 0, so only the clip shapes the corners. Each setter stores one
 * radius and invalidates; the Int overloads convert to Float.
 */
package com.obnetra.gochat.lib.common.widget.viewgroup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.obnetra.gochat.lib.common.R

/**
 * A CardView whose four corners can each have their own radius (rcv_* attributes, pixels);
 * children are clipped to that shape.
 */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private var tlRadiu = 0f
    private var trRadiu = 0f
    private var brRadiu = 0f
    private var blRadiu = 0f
    private val path = Path()
    private val rect = RectF()

    init {
        radius = 0f
        val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        tlRadiu = a.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0f)
        trRadiu = a.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0f)
        brRadiu = a.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0f)
        blRadiu = a.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0f)
        a.recycle()
    }

    fun setTlRadiu(radius: Float) {
        tlRadiu = radius
        invalidate()
    }

    fun setTrRadiu(radius: Float) {
        trRadiu = radius
        invalidate()
    }

    fun setBrRadiu(radius: Float) {
        brRadiu = radius
        invalidate()
    }

    fun setBlRadiu(radius: Float) {
        blRadiu = radius
        invalidate()
    }

    fun setBrRadiu(radius: Int) = setBrRadiu(radius.toFloat())

    fun setBlRadiu(radius: Int) = setBlRadiu(radius.toFloat())

    /**
     * Overriding draw rather than onDraw puts the clip around the background as well as the
     * children. The radii array holds x and y pairs for top left, top right, bottom right and
     * bottom left.
     */
    override fun draw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(
            rect,
            floatArrayOf(tlRadiu, tlRadiu, trRadiu, trRadiu, brRadiu, brRadiu, blRadiu, blRadiu),
            Path.Direction.CW
        )
        val save = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
