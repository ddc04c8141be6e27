/*
 * Draws the text twice per frame on the TextView's shared paint so that an outline appears around
 * the filled glyphs. The first pass uses STROKE style with the stroke colour or a vertical stroke
 * gradient, and the second uses FILL style with the text gradient or the saved text colours. The
 * setters only store values and never call invalidate, so changes show at the next redraw. The
 * isDrawing flag drops the invalidate requests that the setTextColor calls inside onDraw would
 * otherwise trigger.
 */
package com.obnetra.gochat.lib.common.widget.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.textview.FontTextView
import com.obnetra.gochat.lib.utils.ppx

/**
 * 描边扩张的 TextView
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : FontTextView(context, attrs, defStyleAttr) {

    /**
     * Stroke width in pixels; initAttrs replaces it with the strokeWidth attribute, or ppx(1) when
     * that attribute is absent.
     */
    private var mStrokeWidth = 1
    private var mStrokeColor = 1
    /**
     * When non-null, the stroke pass uses a gradient built from these colours and mStrokeColor is
     * ignored.
     */
    private var mStrokeColors: IntArray? = null
    private var mTextColors: IntArray? = null
    /**
     * Zero means no shadow: onDraw then skips setShadowLayer and clears any shadow layer before
     * the fill pass.
     */
    private var mShadowColor = 0
    private var mShadowRadius = 0f
    private var mShadowDx = 0f
    private var mShadowDy = 0f

    /**
     * True only while onDraw runs, from its first line to its last.
     */
    private var isDrawing = false

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MagicTextView)
        try {
            mStrokeWidth = ta.getDimensionPixelSize(R.styleable.MagicTextView_strokeWidth, ppx(1))
            mStrokeColor = ta.getColor(R.styleable.MagicTextView_strokeColor, Color.WHITE)
        } finally {
            ta.recycle()
        }
    }

    fun setStrokeColor(color: Int) {
        this.mStrokeColor = color
    }

    /**
     * Only stores the array; it takes effect at the next onDraw.
     */
    fun setStrokeColor(color: IntArray) {
        this.mStrokeColors = color
    }

    /**
     * px
     */
    fun setStrokeWidth(strokeWidth: Int) {
        this.mStrokeWidth = strokeWidth
    }

    fun setStrokeShadowLayer(radius: Float, dx: Float, dy: Float, color: Int) {
        this.mShadowRadius = radius
        this.mShadowDx = dx
        this.mShadowDy = dy
        this.mShadowColor = color
    }

    fun setTextColor(textColors: IntArray) {
        this.mTextColors = textColors
    }

    /**
     * The setTextColor calls in onDraw would request another redraw, and if they were not dropped
     * here every frame would schedule the next one.
     */
    override fun invalidate() {
        if (isDrawing) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isDrawing = true
        // Saved before the stroke pass replaces the colours with mStrokeColor, so that the fill
        // pass can restore them.
        val textColor = textColors // 保存 TextView 的文字颜色
        val paint = paint // 获取paint

        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeMiter = 10f
        val strokeColors = mStrokeColors
        if (strokeColors != null) {
            val mTextHeight = paint.textSize
            // Vertical gradient from y 0 to y textSize; with textSize 48, the colours spread over
            // 48 px, and CLAMP repeats the end colours outside that range.
            val shader =
                LinearGradient(0f, 0f, 0f, mTextHeight, strokeColors, null, Shader.TileMode.CLAMP)
            paint.shader = shader
        } else {
            paint.shader = null
            setTextColor(mStrokeColor)
        }
        paint.strokeWidth = mStrokeWidth.toFloat()
        if (mShadowColor != 0)
            paint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor)

        // First pass, drawing only the outlines at mStrokeWidth.
        super.onDraw(canvas)
        // Second pass: the stroke width is no longer used, so the fill is drawn over the inner
        // half of the stroke.
        paint.setStyle(Paint.Style.FILL)

        // 如果没有设置阴影色的情况下，将字体内部的阴影去掉
        if (mShadowColor == 0)
            paint.clearShadowLayer()
        val textColors = mTextColors
        if (textColors != null) {
            val mTextHeight = paint.textSize
            val shader =
                LinearGradient(0f, 0f, 0f, mTextHeight, textColors, null, Shader.TileMode.CLAMP)
            paint.shader = shader
        } else {
            paint.shader = null
            // Restores the saved ColorStateList so that the fill is not drawn in the stroke
            // colour.
            setTextColor(textColor)
        }
        super.onDraw(canvas)
        isDrawing = false
    }
}
