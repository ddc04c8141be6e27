/*
 * Backs a drag-to-reorder photo grid in which picture cells and an "add" cell use separate
 * layouts. Picture cells load the photo's src, and the add cell shows only its layout. Through
 * ItemTouchStatus, a touch helper calls isCanDrag before a drag, onItemMove as the dragged cell
 * passes others, and the render methods to enlarge and restore the cell. Each accepted move swaps
 * two entries in data, notifies the view and reports both positions to the listener set by
 * setOnItemMoveChangeListener.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.common.widget.recyclerview.ItemTouchStatus
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo
import com.obnetra.gochat.module.mine.databinding.ItemMinePersonalAlbumBinding

import java.util.Collections

class PersonalAlbumAdapter : BaseMultiItemQuickAdapter<PictureDisplayInfo<BeanPhoto>, BaseViewHolder>(),
    ItemTouchStatus {

    init {
        // BaseMultiItemQuickAdapter reads each item's type to choose between these two layouts.
        addItemType(PictureDisplayInfo.TYPE_PICTURE, R.layout.item_mine_personal_album)
        addItemType(PictureDisplayInfo.TYPE_ADD, R.layout.item_mine_personal_album_add)

    }

    override fun convert(holder: BaseViewHolder, item: PictureDisplayInfo<BeanPhoto>) {
        val itemType = holder.itemViewType
        if (itemType == PictureDisplayInfo.TYPE_PICTURE) {
            val binding = ItemMinePersonalAlbumBinding.bind(holder.itemView)
            binding.qivPersonalPicture.loadImage(item.photo?.src)
        }
    }


    /**
     * position and targetPosition index data directly. Each call swaps one pair, so a long drag
     * becomes a series of single swaps.
     */
    override fun onItemMove(position: Int, targetPosition: Int): Boolean {
        // the "add" item cannot be a move target
        if (data[targetPosition].type == PictureDisplayInfo.TYPE_ADD) {
            return false
        }
        // data is swapped before the view is notified, so the list and the screen agree. The
        // listener receives both positions after the swap.
        Collections.swap(data, position, targetPosition)
        notifyItemMoved(position, targetPosition)
        moveItemListener?.invoke(position,targetPosition)
        return true
    }

    override fun isCanDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Only picture cells can start a drag, so the add cell never moves by itself.
        return data[viewHolder.layoutPosition].type == PictureDisplayInfo.TYPE_PICTURE
    }

    override fun onlyMoveInParent(): Boolean {
        return false
    }

    override fun renderDragViewDown(viewHolder: RecyclerView.ViewHolder) {
        // Binding to the picture layout relies on isCanDrag, which lets only picture cells be
        // dragged.
        val binding = ItemMinePersonalAlbumBinding.bind(viewHolder.itemView)
        // A scale of 1.2f makes the held cell 20 percent larger, and renderDragViewUp sets it back
        // to 1f.
        binding.root.scaleX = 1.2f
        binding.root.scaleY = 1.2f

    }

    override fun renderDragViewUp(viewHolder: RecyclerView.ViewHolder) {
        val binding = ItemMinePersonalAlbumBinding.bind(viewHolder.itemView)
        binding.root.scaleX = 1f
        binding.root.scaleY = 1f

    }

    private var moveItemListener:((Int,Int)->Unit)?=null

    fun setOnItemMoveChangeListener(listener: (Int , Int ) -> Unit) {
        this.moveItemListener = listener
    }

}
