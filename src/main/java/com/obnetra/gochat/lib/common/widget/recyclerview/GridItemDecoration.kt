package com.obnetra.gochat.lib.common.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid of spanCount columns: spacing pixels between columns and between rows,
 * and around the outside too when includeEdge. Each column keeps the same width.
 */
open class GridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /** Whether columns run right to left; the RTL variant mirrors the left and right offsets. */
    protected open fun isRtl(parent: RecyclerView): Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        var left: Int
        var right: Int
        if (includeEdge) {
            left = spacing - column * spacing / spanCount
            right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            left = column * spacing / spanCount
            right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
        if (isRtl(parent)) {
            val tmp = left
            left = right
            right = tmp
        }
        outRect.left = left
        outRect.right = right
    }
}
