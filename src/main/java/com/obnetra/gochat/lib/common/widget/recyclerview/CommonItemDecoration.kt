package com.obnetra.gochat.lib.common.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: left and right insets on every item and a gap under each item but
 * the last. Values in pixels.
 */
class CommonItemDecoration(
    private val left: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        outRect.left = left
        outRect.right = right
        outRect.bottom = if (position in 0 until count - 1) bottom else 0
    }
}
