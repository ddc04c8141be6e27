/*
 * Shows a profile's photo grid, mixing photo cells with an add-photo cell, and gets load-more
 * support from LoadMoreModule. Only photo cells bind data, loading their image from the photo's
 * src; the add cell keeps its inflated layout as is.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo
import com.obnetra.gochat.module.mine.databinding.ItemMinePersonalPictureBinding

class PersonalPictureAdapter(val showOnlyCount: Boolean = false) : BaseMultiItemQuickAdapter<PictureDisplayInfo<BeanPhoto>, BaseViewHolder>(), LoadMoreModule {

    /**
     * Preview cap; with twelve items and showOnlyCount true, getItemCount returns 5, so at most
     * five cells appear, add cell included if it falls among them.
     */
    private val maxCount = 5

    init {
        // 2: photo item, 1: add-photo entry
        addItemType(PictureDisplayInfo.TYPE_PICTURE, R.layout.item_mine_personal_picture)
        addItemType(PictureDisplayInfo.TYPE_ADD, R.layout.item_mine_personal_picture_add)
    }

    override fun convert(holder: BaseViewHolder, item: PictureDisplayInfo<BeanPhoto>) {
        when (holder.itemViewType) {
            PictureDisplayInfo.TYPE_PICTURE -> {
                ItemMinePersonalPictureBinding.bind(holder.itemView).apply {
                    qivPersonalPicture.loadImage(item.photo?.src)
                }
            }
        }
    }

    // Caps the list to maxCount items when only a preview is shown
    override fun getItemCount(): Int {
        return if (showOnlyCount) {
            return super.getItemCount().coerceAtMost(maxCount)
        } else {
            super.getItemCount()
        }
    }
}
