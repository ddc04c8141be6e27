package com.obnetra.gochat.lib.common.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of spanCount columns: rowSpace above every row but the first and edgeSpace
 * at the outer left and right, the cells sharing that evenly (pixels).
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val edgeSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // Every column gives up 2 * edgeSpace / spanCount so the cells keep equal widths; inner
        // offsets may be negative for that.
        val perItem = 2 * edgeSpace / spanCount
        val left = edgeSpace - column * perItem
        outRect.left = left
        outRect.right = perItem - left
        if (position >= spanCount) outRect.top = rowSpace
    }
}
