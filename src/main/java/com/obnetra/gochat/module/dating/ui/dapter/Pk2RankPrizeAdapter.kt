/*
 * Lists PK prize tiers as rows labelled TOP1, TOP2 and so on. Each row holds a nested list of that
 * tier's items, laid out by a wrapping, centred Flexbox layout.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.module.dating.bean.BeanPkRewardItemList
import com.obnetra.gochat.module.dating.databinding.ItemPk2PrizeBinding

class Pk2RankPrizeAdapter : BaseAdapter<BeanPkRewardItemList, ItemPk2PrizeBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemPk2PrizeBinding>,
        item: BeanPkRewardItemList
    ) {
        holder.viewBinding.apply {
            ftvTop.text = "TOP${holder.bindingAdapterPosition + 1}"

            // A fresh nested adapter and layout manager are created on every bind, so a reused row
            // starts from an empty nested list.
            val adapter = Pk2RankPrizeItemAdapter()

            rvPk2Prize.adapter = adapter
            rvPk2Prize.layoutManager =
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }
            // A null items list becomes empty, clearing the nested list.
            adapter.setList(item.items ?: emptyList())
        }
    }
}
