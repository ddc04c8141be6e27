package com.obnetra.gochat.module.moments.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * isCanDrag accepts a null holder, while both render callbacks always get a non-null one.
 */
interface ItemTouchStatus {
    fun isCanDrag(viewHolder: RecyclerView.ViewHolder?): Boolean
    fun onItemMove(position: Int, targetPosition: Int): Boolean
    fun onlyMoveInParent(): Boolean
    fun renderDragViewUp(viewHolder: RecyclerView.ViewHolder)
    fun renderDragViewDown(viewHolder: RecyclerView.ViewHolder)
}
