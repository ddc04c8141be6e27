/*
 * Binds honor medals in an edit list that can be reordered by dragging. Each row draws its medal
 * by level, and a debounced delete icon reports the medal id through itemDel. As an
 * ItemTouchStatus, the adapter swaps entries in data when a row is dragged, then notifies both the
 * RecyclerView and the listener set through setOnItemMoveChangeListener. The footer position
 * cannot be a drag source or a drop target.
 */
package com.obnetra.gochat.module.mine.ui.adapter.medal.honor

import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.recyclerview.ItemTouchStatus
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.ItemHonorMedalEditBinding
import java.util.Collections

class HonorMedalEditAdapter(val itemDel: (id: Long) -> Unit
) :
    BaseAdapter<BeanMedal, ItemHonorMedalEditBinding>(), ItemTouchStatus {

    override fun convert(holder: BindViewHolder<ItemHonorMedalEditBinding>, item: BeanMedal) {
        holder.viewBinding.run {
            if (item.medal != null)
                cmvMedal.addHonorMedalByLevel(item.medal!!, item.lv)

            ivDelete.setOnDebouncedClickListener {
                // A row whose medal is null ignores the delete tap, because there is no id to
                // report.
                item.medal?.let { itemDel(it.id) }
            }
        }
    }

    override fun onItemMove(position: Int, targetPosition: Int): Boolean {

        // Refusing the footer as a target keeps it after all medal rows, and returning false
        // reports that no move took place.
        if(targetPosition==footerViewPosition){
            return false
        }


        // The backing list is swapped before notifyItemMoved so data order matches what is on
        // screen. For example, dragging row 2 onto row 3 exchanges exactly those two entries.
        Collections.swap(data, position, targetPosition)
        notifyItemMoved(position, targetPosition)

        moveItemListener?.invoke(position, targetPosition)

        return true
    }

    override fun renderDragViewDown(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun renderDragViewUp(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onlyMoveInParent(): Boolean {
        return false
    }

    /**
     * Pairs with the check in onItemMove, so the footer can neither start a drag nor receive one.
     */
    override fun isCanDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        //内容trailer View交给其他逻辑
        return viewHolder.layoutPosition != footerViewPosition
    }



    private var moveItemListener: ((fromPosition: Int, toPosition: Int) -> Unit)? =
        null

    fun setOnItemMoveChangeListener(listener: ((fromPosition: Int, toPosition: Int) -> Unit)) {
        moveItemListener = listener
    }
}
