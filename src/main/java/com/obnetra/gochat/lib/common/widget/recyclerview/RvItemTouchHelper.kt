/*
 * Hands long-press drag sorting to an ItemTouchStatus. getMovementFlags decides whether and in
 * which directions an item may move, onMove passes each swap on to the status, and onChildDraw can
 * keep the dragged view inside the list. renderDragViewDown runs when a drag starts and
 * renderDragViewUp when the item is released.
 */
package com.obnetra.gochat.lib.common.widget.recyclerview

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag sorting by long press for an adapter that is an [ItemTouchStatus]: only the items it allows
 * are lifted, moves are handed to it and it draws the lifted and dropped item. Swiping is off;
 * grids drag in all four directions, lists up and down.
 */
class RvItemTouchHelper(private val itemTouchStatus: ItemTouchStatus) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags mean ItemTouchHelper never lifts this item.
        if (!itemTouchStatus.isCanDrag(viewHolder)) {
            return makeMovementFlags(0, 0)
        }
        // Only a GridLayoutManager gets left and right movement; every other layout manager drags
        // vertically only.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The result tells ItemTouchHelper whether the move took place, which lets it keep
        // swapping as the drag goes on.
        return itemTouchStatus.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of a drag is handled; a null holder or other states are passed to the
        // superclass only.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            itemTouchStatus.renderDragViewDown(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView runs when the interaction ends, so the status resets the item's look here.
        itemTouchStatus.renderDragViewUp(viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (itemTouchStatus.onlyMoveInParent()) {
            // Keeps the dragged item inside the list's bounds.
            val item = viewHolder.itemView
            // The offset is clamped so that no edge leaves the list. With the item's left at 20,
            // its right at 120 and a list width of 400, dX stays between -20 and 280.
            val x = dX.coerceIn(-item.left.toFloat(), (recyclerView.width - item.right).toFloat())
            val y = dY.coerceIn(-item.top.toFloat(), (recyclerView.height - item.bottom).toFloat())
            super.onChildDraw(c, recyclerView, viewHolder, x, y, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
