/*
 * Lists store price options, each with a duration and a coin cost, as single-choice rows. The
 * selection lives in each item's isCheck flag and is drawn as a selected or unselected background.
 * Tapping an unselected row clears the earlier choice, marks the tapped item and passes it to
 * itemClick.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemPropCustomPriceBinding

class PropCustomPriceAdapter(val itemClick: (BeanStoreProduct) -> Unit) :
    BaseAdapter<BeanStoreProduct, ItemPropCustomPriceBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemPropCustomPriceBinding>,
        item: BeanStoreProduct
    ) {
        // The background is chosen from isCheck on every bind, so recycled rows show the right
        // state.
        if (item.isCheck) {
            holder.viewBinding.root.setBackgroundResource(R.drawable.rect_purple_border_select)
        } else {
            holder.viewBinding.root.setBackgroundResource(R.drawable.rect_purple_border_unselect)

        }
        holder.viewBinding.apply {
            ftvDuration.text = string(R.string.mine_store_prop_expire, item.duration.toNormalNumber())
            // The coin value goes through toCoin first and is then formatted.
            ftvCoinCount.text = item.coin.toCoin().toNormalNumber()
            root.setOnDebouncedClickListener {
                // Tapping the row that is already selected does nothing, and the callback is not
                // called.
                if (item.isCheck) return@setOnDebouncedClickListener//点击的是不是已选的
                root.setBackgroundResource(R.drawable.rect_purple_border_select)
                // This search runs before the tapped item is marked, so it finds the earlier
                // choice and not the tapped item; it gives -1 when nothing was selected yet, as on
                // the first tap.
                val readyCancelIndex = this@PropCustomPriceAdapter.data.indexOfFirst { it.isCheck }//取消之前已选的
                if (readyCancelIndex != -1) {
                    this@PropCustomPriceAdapter.data[readyCancelIndex].isCheck = false
                    this@PropCustomPriceAdapter.notifyItemChanged(readyCancelIndex)
                }
                // The tapped row was redrawn directly above, so only the old row's position is
                // notified.
                item.isCheck = true
                itemClick.invoke(item)
            }
        }
    }
}
