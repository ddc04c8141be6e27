/*
 * Spaces the cells of a GridLayoutManager list: one-span cells get half the horizontal spacing on
 * the side facing the other column, mirrored for right-to-left layouts, span groups after the
 * first get top spacing, and the last group gets bottom spacing. With any other layout manager no
 * offset is set.
 */
package com.valtador.hlah.module.games.ui.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnetra.gochat.lib.base.utils.LanguageHelper

class GameTabItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val currentSpanSize = layoutManager.spanSizeLookup.getSpanSize(position)

            // Only one-span cells get side spacing; wider cells, such as full-row ones, keep zero
            // left and right.
            val isNormalItem = (currentSpanSize == 1)
            // --- 左右间距 ---
            if (isNormalItem) {
                // Column comes from summing the spans of all earlier items, counting the unused
                // spans left at a row end when the next item wraps. With spanCount 2 and a
                // 2-span item at 0, item 1 sums to 2 (column 0) and item 2 sums to 3 (column 1).
                var currentSpanIndex = 0
                for (i in 0 until position) {
                    val spanSize = layoutManager.spanSizeLookup.getSpanSize(i)
                    val rowOffset = currentSpanIndex % spanCount
                    // A cell that does not fit in what is left of the row moves to the next row
                    // start: at index 1 with spanCount 2, a 2-span cell adds 1 and then 2,
                    // reaching 4.
                    if (rowOffset + spanSize > spanCount) currentSpanIndex += spanCount - rowOffset
                    currentSpanIndex += spanSize
                }
                val column = currentSpanIndex % spanCount
                if (LanguageHelper.isRtl()){
                    // In right-to-left layouts column 0 sits on the right, so its inner edge is
                    // the left one.
                    if (column == 0) outRect.left = horizontalSpacing / 2
                    else outRect.right = horizontalSpacing / 2
                }else{
                    if (column == 0) outRect.right = horizontalSpacing / 2
                    else outRect.left = horizontalSpacing / 2
                }

            }
            // --- 上间距 ---
            val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
            if (spanGroupIndex > 0) {
                outRect.top = verticalSpacing
            }

            // --- 下间距 ---
            val lastSpanGroupIndex =
                layoutManager.spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
            if (layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount) == lastSpanGroupIndex) {
                // 最后一组：非单列item都加下间距，单列item只给最后两个加
                if (isNormalItem && position == itemCount - 1) {
                    outRect.bottom = verticalSpacing
                } else if (!isNormalItem || position == itemCount - 2) {
                    outRect.bottom = verticalSpacing
                }
            }
        }
    }
}
