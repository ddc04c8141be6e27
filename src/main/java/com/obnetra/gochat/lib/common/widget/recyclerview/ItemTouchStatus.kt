package com.obnetra.gochat.lib.common.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * What an adapter tells RvItemTouchHelper about drag sorting: which items may be lifted, how a
 * move is applied, and how the lifted item is drawn.
 */
interface ItemTouchStatus {
    fun isCanDrag(viewHolder: RecyclerView.ViewHolder): Boolean
    fun onItemMove(position: Int, targetPosition: Int): Boolean
    fun onlyMoveInParent(): Boolean
    fun renderDragViewUp(viewHolder: RecyclerView.ViewHolder)
    fun renderDragViewDown(viewHolder: RecyclerView.ViewHolder)
}
