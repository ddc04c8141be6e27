/*
 * Binds BoxTitleBean entries as level tabs, labelling each from its index and choosing the
 * background from check. Taps hand the bound item, unchanged, to the single OnItemClickListener.
 */
package com.valtador.game.ui.adapter

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.valtador.game.bean.BoxTitleBean
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ItemBoxLevelTitleBinding

class BoxLevelTitleAdapter() : BaseAdapter<BoxTitleBean, ItemBoxLevelTitleBinding>() {

    fun interface OnItemClickListener {
        fun onClick(item: BoxTitleBean)
    }

    /**
     * At most one listener; until it is set, taps are ignored.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(l: OnItemClickListener) {
        this.listener = l
    }

    override fun convert(holder: BindViewHolder<ItemBoxLevelTitleBinding>, item: BoxTitleBean) {
        // Index 0 to 4 maps to LV1 to LV5, so index 2 gives "LV3"; any other index sets no text,
        // leaving whatever the recycled view held.
        when (item.index) {
            0 -> {
                holder.viewBinding.tvTitle.text = "LV1"
            }

            1 -> {
                holder.viewBinding.tvTitle.text = "LV2"
            }

            2 -> {
                holder.viewBinding.tvTitle.text = "LV3"
            }

            3 -> {
                holder.viewBinding.tvTitle.text = "LV4"
            }

            4 -> {
                holder.viewBinding.tvTitle.text = "LV5"
            }
        }

        // Only the background reflects check. The click below does not change selection itself.
        if (item.check) {
            holder.viewBinding.flRoot.setBackgroundResource(R.drawable.icon_box_title_bg_light)
        } else {
            holder.viewBinding.flRoot.setBackgroundResource(R.drawable.icon_box_title_bg_grey)
        }

        // Passes the bound item itself, so the receiver has to update check and rebind for the
        // highlight to move.
        holder.viewBinding.flRoot.setOnDebouncedClickListener {
            listener?.onClick(item)
        }
    }

}
