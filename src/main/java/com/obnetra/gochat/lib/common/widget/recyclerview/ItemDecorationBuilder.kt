/*
 * Collects divider settings and builds a DividerDecoration from them. The decoration reserves
 * space after each item that has a divider: at the bottom in vertical lists, on the right in
 * horizontal ones. It then paints a rect in that space unless asSpace is set. Settings changed
 * after build() do not affect decorations already built.
 */
package com.obnetra.gochat.lib.common.widget.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the divider of a linear list: a line of dividerSize pixels in color between the items
 * (across for vertical lists, upright for horizontal ones), or only the gap with asSpace().
 * hideLastDivider() leaves nothing after the last item.
 */
class ItemDecorationBuilder {
    /**
     * The size defaults to 1 pixel and the colour to 0, which is fully transparent.
     */
    private var size = 1f
    @ColorInt
    private var color = 0
    private var asSpace = false
    private var hideLast = false

    fun dividerSize(size: Int): ItemDecorationBuilder {
        this.size = size.toFloat()
        return this
    }

    fun dividerSize(size: Float): ItemDecorationBuilder {
        this.size = size
        return this
    }

    fun color(@ColorInt color: Int): ItemDecorationBuilder {
        this.color = color
        return this
    }

    fun asSpace(): ItemDecorationBuilder {
        asSpace = true
        return this
    }

    fun hideLastDivider(): ItemDecorationBuilder {
        hideLast = true
        return this
    }

    fun build(): RecyclerView.ItemDecoration = DividerDecoration(size, color, asSpace, hideLast)

    private class DividerDecoration(
        private val size: Float,
        color: Int,
        private val asSpace: Boolean,
        private val hideLast: Boolean
    ) : RecyclerView.ItemDecoration() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        // The reserved space is rounded up so a fractional size still fits what onDraw paints; 0.5
        // reserves 1 pixel.
        private val sizePx = kotlin.math.ceil(size.toDouble()).toInt()

        // A negative adapter position never gets a divider. With hideLast, the item at count - 1
        // gets none either.
        private fun hasDivider(position: Int, count: Int) =
            position >= 0 && (!hideLast || position < count - 1)

        // Anything that is not a horizontal LinearLayoutManager counts as vertical, including a
        // missing layout manager.
        private fun isVertical(parent: RecyclerView) =
            (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (!hasDivider(position, state.itemCount)) return
            if (isVertical(parent)) outRect.bottom = sizePx else outRect.right = sizePx
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // With asSpace, the offsets are still reserved but nothing is painted.
            if (asSpace) return
            val vertical = isVertical(parent)
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (!hasDivider(position, state.itemCount)) continue
                if (vertical) {
                    // Adding translationY keeps the divider with an item while it animates.
                    val top = child.bottom + child.translationY
                    // The exact float size is drawn, across the child's own width.
                    c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
                } else {
                    val left = child.right + child.translationX
                    c.drawRect(left, child.top.toFloat(), left + size, child.bottom.toFloat(), paint)
                }
            }
        }
    }
}
