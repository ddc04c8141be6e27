/*
 * Binds the noble price options as a single-choice list. Each product's isCheck flag picks its
 * background. A tap moves the single selection to the tapped item and then passes it to itemClick.
 * Name and icon come from the global noble config, and the price text depends on the pay type.
 * Extra benefits appear in a nested list over a gradient strip.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanNobleProduct
import com.obnetra.gochat.module.mine.bean.PayType
import com.obnetra.gochat.module.mine.databinding.ItemNoblePriceBinding

class MineNoblePriceAdapter(val itemClick: (beanNoblePrice: BeanNobleProduct) -> Unit) :
    BaseAdapter<BeanNobleProduct, ItemNoblePriceBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemNoblePriceBinding>,
        item: BeanNobleProduct
    ) {
        if (item.isCheck) {
            holder.viewBinding.root.setBackgroundResource(R.drawable.rect_mine_noble_price_select)
        } else {
            holder.viewBinding.root.setBackgroundResource(R.drawable.rect_mine_noble_price_4dp)
        }
        // A tap on the selected item does nothing. Otherwise the row is highlighted, and the old
        // selection is found, cleared and redrawn before this item is marked. The search must come
        // first: with item 2 checked and item 0 tapped, marking first would make indexOfFirst
        // return 0 and leave item 2 selected.
        holder.viewBinding.root.setOnDebouncedClickListener {
            if (item.isCheck) {
                return@setOnDebouncedClickListener
            }
            holder.viewBinding.root.setBackgroundResource(R.drawable.rect_mine_noble_price_select)
            val index = data.indexOfFirst {
                it.isCheck
            }
            if (index != -1) {
                data[index].isCheck = false
                notifyItemChanged(index)
            }
            item.isCheck = true

            itemClick.invoke(item)
        }

        holder.viewBinding.apply {
            val noble = GlobalConfig.instance.getNobleInfo(item.nobleId)
            ftvCoinCount.text = noble?.name + "-" + item.showDuration
            ivVip.loadImage(noble?.bigIcon)
            // Coin products show the coin icon and the toCoin amount. Every other pay type hides
            // the icon and puts the wallet-formatted price into the duration-price text.
            ivCoin.visibleOrGone(item.payType == PayType.pt_coin.value)
            if (item.payType == PayType.pt_coin.value) {
                ftvCoinRmb.text =item.coin.toCoin().toString()
            } else {
                ftvCoinRmb.text = context.getString(
                    R.string.mine_noble_duration_price, GoChatUtlis.toWalletDoubleStr(
                        item.price
                    ).toNormalNumber()
                )
            }

            llWelfare.visibleOrGone(item.extraInfo?.isNotEmpty())
            val extraList = item.extraInfo ?: emptyList()

            // The nested adapter is created and filled only the first time a row's inner list is
            // bound. Because getItemViewType gives each position its own type, a holder is reused
            // only at the position it was made for.
            if (rvExtra.adapter == null) {
                val adapter = RechargeExtraAdapter(true)
                rvExtra.setAdapter(adapter)
                adapter.setList(extraList)
            }

            setGradientBackground(llWelfare)
        }


    }

    private fun setGradientBackground(view: LinearLayout) {
        val gradientColors = intArrayOf(
            color(com.obnetra.gochat.lib.common.R.color.purple_5E4B76),
            color(com.obnetra.gochat.lib.common.R.color.purple_884A77),
            color(com.obnetra.gochat.lib.common.R.color.orange_9A7741)
        )

        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
        // cornerRadius is in pixels, so 25 gives the same rounding on every screen density.
        gradient.cornerRadius = 25f

        view.background = gradient
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
