package com.obnetra.gochat.lib.common.widget.recyclerview

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * GridItemDecoration for grids that are laid out right to left under an RTL layout direction:
 * the first column is on the right, so its offsets are mirrored.
 */
class GridRtlItemDecoration(
    spanCount: Int,
    spacing: Int,
    includeEdge: Boolean
) : GridItemDecoration(spanCount, spacing, includeEdge) {

    override fun isRtl(parent: RecyclerView): Boolean =
        ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
}
