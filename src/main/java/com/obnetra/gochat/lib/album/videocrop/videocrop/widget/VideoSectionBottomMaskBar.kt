/*
 * Draws the crop-range overlay on the frame strip: a faint tint between the handles with coloured
 * lines along its top and bottom, and a darker mask over each side outside the range, inset by the
 * handle width at the outer ends. Owners push geometry through setViewHeight and the
 * handler-position setters; each one recomputes all five rectangles in refreshRect and
 * invalidates, while onDraw only paints the stored rectangles. Until setViewHeight runs, the
 * height and line size are zero, so every rectangle has no height and nothing shows.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * @summary: 在帧视图蒙版View，用于指示其当前剪切的Section区间信息
 */
class VideoSectionBottomMaskBar(context: Context) : View(context) {

    // 剪切部分矩形框的画笔
    private val mPaintLine: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 剪切区域的遮罩色
    private val mPainMask = Paint()

    // 非剪切区域的遮罩色
    private val mPaintMaskOutSide = Paint()

    // 该矩形区域为“界过矩形框掩码”
    private val mRectMask: RectF

    // 该矩形区域为“剪切矩形框的顶部线段”
    private val mRectTop: RectF

    // 该矩形区域为“剪切矩形框的底部线段”
    private val mRectBottom: RectF

    // 该矩形区域为“左侧 非剪切区域掩码”
    private val mRectOutSideLeft: RectF

    // 该矩形区域为“有侧 非剪切区域掩码”
    private val mRectOutSideRight: RectF

    // 界过矩形框的行高
    private var mLineSize: Float = 0f

    // 视图高度
    private var mViewHeight: Int = 0

    // 左右handler的宽度，用于在绘制剪切的矩形框时，要排除handler的宽度
    private var mThumbDrawableWidth: Int = 0

    // 左handler的坐标位置
    private var mHandlerLeftPos: Int = 0

    // 右handler的坐标位置
    private var mHandlerRightPos: Int = 0

    /**
     * Rectangles are allocated once here so refreshRect and onDraw reuse them; at construction
     * every position, height and width is still zero.
     */
    init {
        mPainMask.apply {
            color = Color.parseColor(COLOR_BLACK_10_ALPHA)
            style = Paint.Style.FILL
        }
        mPaintLine.apply {
            color = Color.parseColor(COLOR_LINE)
            style = Paint.Style.FILL
        }
        mPaintMaskOutSide.apply {
            color = Color.parseColor(COLOR_MASK_OUTSIDE)
            style = Paint.Style.FILL
        }
        val left = mHandlerLeftPos + mThumbDrawableWidth / 2
        val right = mHandlerRightPos - mThumbDrawableWidth / 2
        mRectMask = RectF(left.toFloat(), 0f, right.toFloat(), mViewHeight.toFloat())
        mRectTop = RectF(left.toFloat(), 0f, right.toFloat(), mLineSize)
        mRectBottom = RectF(left.toFloat(), mViewHeight.toFloat() - mLineSize, right.toFloat(), mViewHeight.toFloat())
        mRectOutSideLeft = RectF(mThumbDrawableWidth.toFloat(), 0f, left.toFloat(), mViewHeight.toFloat())
        mRectOutSideRight = RectF(right.toFloat(), 0f, width.toFloat() - mThumbDrawableWidth, mViewHeight.toFloat())
    }

    /**
     * Centre of the inner range in view pixels, as of the last refresh.
     */
    fun getCenterX(): Float {
        return mRectMask.centerX()
    }

    fun getCenterY(): Float {
        return mRectMask.centerY()
    }

    /**
     * The inner tint is drawn first so the lines sit on top of it; the outer masks start and end
     * at its edges and do not overlap it.
     */
    override fun onDraw(canvas: Canvas) {
        // 蒙层
        canvas.drawRect(mRectMask, mPainMask)

        // 顶部线段
        canvas.drawRect(mRectTop, mPaintLine)

        // 底部线段
        canvas.drawRect(mRectBottom, mPaintLine)

        // 左侧蒙板
        canvas.drawRect(mRectOutSideLeft, mPaintMaskOutSide)

        // 右侧蒙板
        canvas.drawRect(mRectOutSideRight, mPaintMaskOutSide)
    }

    /**
     * Range edges are half a handle in from each handle position. Handle width 40, left 100, right
     * 500, view width 600: inner mask 120 to 480, left outer mask 40 to 120, right outer mask 480
     * to 560.
     */
    private fun refreshRect() {
        val center = mHandlerLeftPos + mThumbDrawableWidth / 2
        val right = mHandlerRightPos - mThumbDrawableWidth / 2
        mRectMask.set(center.toFloat(), 0f, right.toFloat(), mViewHeight.toFloat())
        mRectTop.set(center.toFloat(), 0f, right.toFloat(), mLineSize)
        // The bottom line is placed from mRectMask.bottom, which equals the view height, so it
        // stays inside the tinted area.
        mRectBottom.set(center.toFloat(), mRectMask.bottom - mLineSize, right.toFloat(), mRectMask.bottom)
        mRectOutSideLeft.set(0f + mThumbDrawableWidth, 0f, center.toFloat(), mViewHeight.toFloat())
        mRectOutSideRight.set(right.toFloat(), 0f, width.toFloat() - mThumbDrawableWidth, mViewHeight.toFloat())
    }

    fun setHandlerLeftPosition(position: Int) {
        mHandlerLeftPos = position
        refreshRect()
        invalidate()
    }

    fun setHandlerRightPosition(position: Int) {
        mHandlerRightPos = position
        refreshRect()
        invalidate()
    }

    fun updateHandlerPosition(left: Int,right: Int) {
        mHandlerLeftPos = left
        mHandlerRightPos = right
        refreshRect()
        invalidate()
    }

    /**
     * Line height and handle width are in pixels and feed every rectangle, so a change here
     * redraws the whole overlay.
     */
    fun setViewHeight(viewHeight: Int, lineHeight: Int, thumbWidth: Int) {
        mLineSize = lineHeight.toFloat() // 矩形框线段的高度
        mViewHeight = viewHeight // 设置视图高度
        mThumbDrawableWidth = thumbWidth // 设置left/right Handler的宽度
        refreshRect()
        invalidate()
    }

    /**
     * ARGB strings for Color.parseColor: the outer mask is black with 0x99 alpha, the inner tint
     * black with 0x1A alpha, and the six-digit line colour is fully opaque.
     */
    companion object {
        // 剪切区域外的透明度
        private const val COLOR_MASK_OUTSIDE: String = "#99000000"

        // 透明区域的色值
        private const val COLOR_ALPHA: String = "#00000000"

        // 内部的黑色透明区域
        private const val COLOR_BLACK_10_ALPHA: String = "#1A000000"

        // 外围的线段色值
        private const val COLOR_LINE = "#f53a67"
    }

}
