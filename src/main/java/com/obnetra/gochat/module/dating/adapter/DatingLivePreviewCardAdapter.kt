/*
 * Binds each live room activity to a preview card row and forwards the card's button taps and the
 * row tap to one optional listener. convert first sets the row's top margin, then wires the card's
 * button callbacks to that listener, then hands the item to the card. onViewAttachedToWindow
 * restarts the card's animation each time a row is attached again. The listener is read only when
 * a tap happens, so setting it after rows are bound still takes effect.
 */
package com.obnetra.gochat.module.dating.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemLivePreviewCardBinding

class DatingLivePreviewCardAdapter :
    BaseQuickAdapter<BeanVoiceRoomActivity, BaseViewHolder>(R.layout.item_live_preview_card) {

    /**
     * Null until setOnCardClickListener is called; taps before that do nothing.
     */
    private var listener: OnCardClickListener? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Any exception from finding or animating the card is printed and swallowed, so attaching
        // the row itself never fails here.
        try {
            val view = holder.getView<LivePreviewCardView>(R.id.preview_card)
            view.refreshAnim()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun convert(holder: BaseViewHolder, item: BeanVoiceRoomActivity) {
        ItemLivePreviewCardBinding.bind(holder.itemView).apply {
            val layoutParams = flRoot.layoutParams as RecyclerView.LayoutParams
            // Only the row at position 0 gets the 10-unit top margin; every other row is set back
            // to 0 so a recycled view does not keep a margin from an earlier bind.
            layoutParams.topMargin = if (getItemPosition(item) == 0) ppx(10) else 0
            flRoot.layoutParams = layoutParams
            // A new callback object is set on every bind so that the item it captures matches the
            // row now shown.
            previewCard.onButtonClickListener =
                object : LivePreviewCardView.OnButtonClickListener {
                    override fun onTransClick(data: BeanVoiceRoomActivity) {
                        // This callback passes the row's bound item, while the others pass the
                        // argument given by the card.
                        listener?.onTransClick(item)
                    }

                    override fun startSubscribe(data: BeanVoiceRoomActivity) {
                        listener?.startSubscribe(data)
                    }

                    override fun cancelSubscribe(data: BeanVoiceRoomActivity) {
                        listener?.cancelSubscribe(data)
                    }

                    override fun joinRoom(data: BeanVoiceRoomActivity) {
                        listener?.joinRoom(data)
                    }

                    override fun goDetail(data: BeanVoiceRoomActivity) {
                        listener?.goDetail(data)
                    }

                }
            previewCard.setData(item)
            // Tapping anywhere on the row reports the whole item, with repeated quick taps
            // debounced.
            flRoot.setOnDebouncedClickListener {
                listener?.onItemClick(item)
            }
        }

    }

    /**
     * Replaces any earlier listener; the adapter holds only one.
     */
    fun setOnCardClickListener(l: OnCardClickListener) {
        listener = l
    }

    interface OnCardClickListener {
        fun onItemClick(data: BeanVoiceRoomActivity)
        fun onTransClick(data: BeanVoiceRoomActivity)
        fun startSubscribe(data: BeanVoiceRoomActivity)
        fun cancelSubscribe(data: BeanVoiceRoomActivity)
        fun joinRoom(data: BeanVoiceRoomActivity)
        fun goDetail(data: BeanVoiceRoomActivity)
    }
}
