/*
 * Shows a PK history list of entry rows and a closing row. The layout for each item is chosen from
 * its type, and init registers one layout per type. Entry rows show the title, the creator line
 * and the start time from the item's data. Taps on an entry go to the listener set by
 * setOnPkHistoryItemClickListener. The closing row binds no data.
 */
package com.obnetra.gochat.module.dating.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.PkHistoryInfo
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryItem
import com.obnetra.gochat.module.dating.databinding.ItemPkHistoryBinding
import com.obnetra.gochat.module.dating.databinding.ItemPkHistoryEndBinding

class DatingPkHistoryAdapter :
    BaseMultiItemQuickAdapter<PkHistoryInfo<VoiceRoomPkHistoryItem>, BaseViewHolder>() {
    /**
     * Null until set; taps on entries before then do nothing.
     */
    private var listener: OnPkHistoryItemClickListener ?= null
    /**
     * TYPE_NORMAL is a history entry and TYPE_END is the closing row. Every item must report one of
     * these two types.
     */
    init {
        addItemType(PkHistoryInfo.TYPE_NORMAL, R.layout.item_pk_history)
        addItemType(PkHistoryInfo.TYPE_END, R.layout.item_pk_history_end)
    }

    override fun convert(holder: BaseViewHolder, item: PkHistoryInfo<VoiceRoomPkHistoryItem>) {
        when (holder.itemViewType) {
            PkHistoryInfo.TYPE_NORMAL -> {
                ItemPkHistoryBinding.bind(holder.itemView).apply {
                    // A normal item with null data binds nothing, so a recycled row would keep the
                    // previous entry's text and click handler.
                    item.data?.also {
                        tvPkTitle.text = it.title
                        tvAuthor.text =
                            context.getString(R.string.dating_pk_author2, it.creatorName)
                        // startTime is read as milliseconds and formatted with the shared
                        // date-and-minute pattern.
                        tvCreateDate.text = TimeUtils.millis2String(it.startTime, MTimeUtils.DATE_FORMATE_yyyyMMddHHmm)
                        rlRoot.setOnDebouncedClickListener {
                            // Reports the inner data object, not the PkHistoryInfo wrapper.
                            listener?.onClick(it)
                        }
                    }

                }
            }
            PkHistoryInfo.TYPE_END -> {
                // The end layout is static, so binding it sets nothing.
                ItemPkHistoryEndBinding.bind(holder.itemView).apply {}
            }
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnPkHistoryItemClickListener(l: OnPkHistoryItemClickListener){
        listener = l
    }

    interface OnPkHistoryItemClickListener{
        fun onClick(data: VoiceRoomPkHistoryItem)
    }


}
