package com.obnetra.gochat.lib.common.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Grid spacing in pixels: edge on the outer left and right, vertical between rows, horizontal
 * between columns. Columns keep equal widths; the span count comes from the layout manager.
 */
class CommonGridItemDecoration(
    private val edge: Int,
    private val vertical: Int,
    private val horizontal: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val spanCount = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 1
        }
        val column = position % spanCount
        // Each column gives up the same total width: (2 * edge + (n - 1) * horizontal) / n.
        val perItem = (2 * edge + (spanCount - 1) * horizontal) / spanCount
        val left = edge + column * (horizontal - perItem)
        outRect.left = left
        outRect.right = perItem - left
        if (position >= spanCount) outRect.top = vertical
    }
}
