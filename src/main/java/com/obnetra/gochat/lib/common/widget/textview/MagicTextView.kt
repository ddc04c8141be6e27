/*
 * Deprecated text view that draws a blurred outline around its text. After the normal TextView
 * draw, each visible line is turned into a glyph path and stroked with a separate border paint.
 * Outline colour, width, blur radius and line limit come from the MagicTextView styleable
 * attributes at construction, and the setters change the border paint and redraw.
 */
package com.obnetra.gochat.lib.common.widget.textview

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.obnetra.gochat.lib.common.R

@Deprecated(message = "阿拉伯文兼容性问题太多，直接使用TextView的setShadowLayer")
class MagicTextView : AppCompatTextView {

    private var mStrokeWidth = 1
    private var mLines: Int = 0
    private var mBorderColor = -1
    private var mBorderPaint: Paint? = null
    /**
     * Radius for the SOLID blur mask, which keeps the stroke opaque and adds a blurred halo
     * outside it.
     */
    private var blurRadius = 6.0f
    /**
     * Text width measured once when the paint is built; later text changes do not update it.
     */
    private var mTextWidth = 0
    private var mExtraSpace = 10
    private var firstEnd = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MagicTextView)
        mBorderColor = typedArray.getColor(R.styleable.MagicTextView_strokeColor, 0xffffff)
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.MagicTextView_strokeWidth, 1)
        blurRadius = typedArray.getFloat(R.styleable.MagicTextView_radius, 6.0f)
        mExtraSpace = typedArray.getDimensionPixelSize(R.styleable.MagicTextView_extraSpace, 10)
        // A value of 0 means every laid-out line gets an outline.
        mLines = typedArray.getInteger(R.styleable.MagicTextView_line_count, 0)
        initPaint()
        typedArray.recycle()
    }

    private fun initPaint() {
        mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        mBorderPaint!!.style = Paint.Style.STROKE
        mBorderPaint!!.strokeWidth = mStrokeWidth.toFloat()
        mBorderPaint!!.strokeJoin = Paint.Join.ROUND
        mBorderPaint!!.color = mBorderColor
        applyBlurMaskFilter()
        mTextWidth = paint.measureText(text.toString()).toInt()
    }

    private fun applyBlurMaskFilter() {
        // A software layer is needed because BlurMaskFilter is not applied under hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mBorderPaint?.maskFilter =
            BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokeBorder(canvas)
    }

    /**
     * The number of outlined lines is the smaller of lineCount and mLines when mLines is non-zero,
     * so 5 laid-out lines with mLines 2 outline only the first two. Nothing is drawn until a
     * layout exists.
     */
    private fun drawStrokeBorder(canvas: Canvas?) {
        if (layout == null) {
            return
        }
        var lineSize = 0
        if (mLines != 0) {
            lineSize = if (lineCount <= mLines) lineCount else mLines
        } else {
            lineSize = lineCount
        }
        for (i in 0..(lineSize - 1)) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            var lineText = text.subSequence(start, end).toString()
            var fix = false
            //如果当前行是最后显示的那一行,则截断省略号
            while (i == lineCount - 1 && paint.measureText(lineText).toInt() > measuredWidth && lineCount == maxLines) {
                lineText = lineText.substring(0, lineText.length - 1)
                fix = true
            }
            // The ellipsis is added only if characters were trimmed, so the outline of a cut-off
            // last line ends the way an ellipsized line does.
            if (i == lineCount - 1 && lineCount == maxLines && fix) {
                lineText += "\u2026"
            }

            val left = (layout.getLineLeft(i) + paddingLeft).toFloat()
            // The vertical position is the top of the text area plus this line's baseline from
            // getBaseLine.
            val baseLine = (totalPaddingTop + getBaseLine(i)).toFloat()
            val path = Path()
            paint.getTextPath(lineText, 0, lineText.length, left, baseLine, path)
            mBorderPaint?.let {
                canvas?.drawPath(path, it)
            }
        }
    }

    /**
     * The top of the next line is this line's bottom; subtracting this line's descent gives its
     * baseline.
     */
    private fun getBaseLine(line: Int) =
        layout.getLineTop(line + 1) - layout.getLineDescent(line)

    /**
     * The setters update both the field and the border paint, then invalidate so onDraw strokes
     * again with the new value.
     */
    fun setStrokeColor(strokeColor: Int) {
        mBorderColor = strokeColor
        mBorderPaint?.color = strokeColor
        invalidate()
    }

    fun setMagicTextColor(color: Int) {
        setTextColor(color)
        invalidate()
    }

    fun setStrokeWidth(strokeWidth: Int) {
        mStrokeWidth = strokeWidth
        mBorderPaint?.strokeWidth = strokeWidth.toFloat()
        invalidate()
    }
}
