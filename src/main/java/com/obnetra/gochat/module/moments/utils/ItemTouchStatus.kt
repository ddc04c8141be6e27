package com.obnetra.gochat.module.moments.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Drag sorting callbacks of a list adapter; every callback gets the touched view holder.
 */
interface ItemTouchStatus {
    fun isCanDrag(viewHolder: RecyclerView.ViewHolder): Boolean
    fun onItemMove(position: Int, targetPosition: Int): Boolean
    fun onlyMoveInParent(): Boolean
    fun renderDragViewUp(viewHolder: RecyclerView.ViewHolder)
    fun renderDragViewDown(viewHolder: RecyclerView.ViewHolder)
}
