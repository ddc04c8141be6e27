/*
 * Binds the payment methods offered for buying a noble, one row per pay type. Each row's label,
 * price text, gradient and currency icon are chosen by comparing item.type with the PayType
 * values. A tap hands only that type number back through the itemClick callback passed to the
 * constructor. No selection state is kept here; the caller decides what the chosen type means.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.setTextLinearGradientColor
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrInvisible
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanNoblePayWay
import com.obnetra.gochat.module.mine.bean.PayType
import com.obnetra.gochat.module.mine.databinding.ItemNoblePayWayBinding

class MineNoblePayWayAdapter(val itemClick: (beanPayWay:Int) -> Unit) :
    BaseAdapter<BeanNoblePayWay, ItemNoblePayWayBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemNoblePayWayBinding>,
        item: BeanNoblePayWay
    ) {
        holder.viewBinding.apply {
            // The price block stays in the layout but is made invisible when content is zero or
            // less. Rows therefore keep the same height whether or not a price is shown.
            llPriceContainer.visibleOrInvisible(item.content > 0)
            if (item.type == PayType.pt_coin.value) {
                tvNoblePayName.text = string(R.string.mine_noble_pay_coin)
                ftvNoblePrice.text = item.content.toCoin().toString()
                // The coin amount comes from toCoin and is painted with the coin gradient. The
                // coin icon is set as a start drawable.
                ftvNoblePrice.setTextLinearGradientColor(getCoinTextColors())
                ftvNoblePrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.obnetra.gochat.lib.common.R.drawable.icon_common_coin,
                    0,
                    0,
                    0
                )
            } else if (item.type == PayType.pt_cash.value) {
                tvNoblePayName.text = string(R.string.mine_noble_pay_cash)
                // Cash content is turned into a wallet string and then passed through
                // toNormalNumber before display, unlike the coin branch, which uses toCoin.
                ftvNoblePrice.text =
                    GoChatUtlis.toWalletDoubleStr(item.content).toNormalNumber()
                ftvNoblePrice.setTextLinearGradientColor(getCashTextColors())
                ftvNoblePrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_dollar,
                    0,
                    0,
                    0
                )
            } else {
                tvNoblePayName.text = "Other"
            }
            // The debounced listener passes item.type, an int the receiver compares with PayType
            // values, not the bean itself.
            root.setOnDebouncedClickListener {
               itemClick.invoke(item.type)
            }
        }
    }
    /**
     * Each colour helper builds a new two-colour array on every call, reading the colour resources
     * through ColorUtils at bind time.
     */
    private fun getCoinTextColors(): IntArray {
        val gradientColors = intArrayOf(
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.yellow_cda14c),
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.yellow_fff1cd)
        )
        return gradientColors
    }

    private fun getCashTextColors(): IntArray {
        val gradientColors = intArrayOf(
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.orange_dd8063),
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.yellow_fff5DC)
        )
        return gradientColors
    }

}
