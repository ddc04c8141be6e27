// Stand-in for RecyclerViewDivider (com.fondesa.recyclerviewdivider), written from the app's callers.
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers between items (none before the first or after the last in each direction): for a linear list, after
 * every item but the last along its orientation; for a grid, between columns and between rows. A space divider
 * only leaves the gap; otherwise the theme's list divider is drawn in it.
 */
class DividerDecoration private constructor(
    private val drawable: Drawable?,
    private val sizePx: Int
) : BaseDividerItemDecoration() {

    class Builder internal constructor(private val context: Context) {
        private var asSpace = false
        private var sizePx: Int? = null

        fun asSpace() = apply { asSpace = true }

        /** Divider thickness in the given unit (a TypedValue.COMPLEX_UNIT_*; dp by default). */
        fun size(size: Int, sizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP) = apply {
            sizePx = TypedValue.applyDimension(sizeUnit, size.toFloat(), context.resources.displayMetrics).toInt()
        }

        fun build(): BaseDividerItemDecoration {
            val drawable = if (asSpace) null else {
                val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
                val d = a.getDrawable(0)
                a.recycle()
                d
            }
            val size = sizePx ?: drawable?.intrinsicHeight?.takeIf { it > 0 }
                ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt()
            return DividerDecoration(drawable, size)
        }
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }

    /** Gaps after (right of and below) the item at [position]. */
    private fun gaps(parent: RecyclerView, position: Int, count: Int): Pair<Int, Int> {
        if (position == RecyclerView.NO_POSITION) return 0 to 0
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = lm.spanCount
                val lookup = lm.spanSizeLookup
                val span = lookup.getSpanIndex(position, spans)
                val size = lookup.getSpanSize(position)
                val group = lookup.getSpanGroupIndex(position, spans)
                val lastGroup = lookup.getSpanGroupIndex(count - 1, spans)
                val acrossGap = if (span + size < spans) sizePx else 0
                val alongGap = if (group < lastGroup) sizePx else 0
                if (lm.orientation == RecyclerView.VERTICAL) acrossGap to alongGap else alongGap to acrossGap
            }
            is LinearLayoutManager -> {
                val gap = if (position < count - 1) sizePx else 0
                if (lm.orientation == RecyclerView.VERTICAL) 0 to gap else gap to 0
            }
            else -> 0 to 0
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        val (right, bottom) = gaps(parent, parent.getChildAdapterPosition(view), count)
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.set(right, 0, 0, bottom)
        else outRect.set(0, 0, right, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val count = parent.adapter?.itemCount ?: 0
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val (right, bottom) = gaps(parent, parent.getChildAdapterPosition(child), count)
            if (right > 0) {
                val left = if (rtl) child.left - right else child.right
                d.setBounds(left, child.top, left + right, child.bottom)
                d.draw(c)
            }
            if (bottom > 0) {
                d.setBounds(child.left, child.bottom, child.right, child.bottom + bottom)
                d.draw(c)
            }
        }
    }
}
