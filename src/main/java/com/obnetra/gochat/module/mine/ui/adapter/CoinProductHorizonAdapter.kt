/*
 * Binds one horizontally listed coin recharge product per row: background and text colours follow
 * the checked state and isDark, price and coin amount are formatted as wallet numbers, and a tag
 * shows either a first-recharge label or the product's extFlag. When a product has extra info, a
 * welfare strip with a gradient background holds a nested RechargeExtraAdapter, which is only
 * rebuilt when the row has none or isNeedRefreshExtra is set.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanCoinProduct
import com.obnetra.gochat.module.mine.databinding.ItemHorizonRechargeCoinProductBinding

/**
 * desc   : 充值金币
 */
class CoinProductHorizonAdapter(val isDark: Boolean = false) :
    BaseAdapter<BeanCoinProduct, ItemHorizonRechargeCoinProductBinding>() {

    /**
     * Mirror of isNeedRefreshExtra that binding reads; the public setter below writes both fields.
     */
    private var _isNeedRefreshExtra: Boolean = false
    var isNeedRefreshExtra: Boolean = false
        set(value) {
            field = value
            _isNeedRefreshExtra = value
        }

    override fun convert(
        holder: BindViewHolder<ItemHorizonRechargeCoinProductBinding>,
        item: BeanCoinProduct,
    ) {
        with(holder) {
            // Only the background depends on the checked state; in each branch the price colour
            // depends on isDark alone.
            if (item.isChecked) {
                viewBinding.run {
                    if (isDark) {
                        clCoinRoot.setBackgroundResource(R.drawable.rect_recharge_dark_coin_select)
                        ftvCoinRmb.setTextColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff))
                    } else {
                        clCoinRoot.setBackgroundResource(R.drawable.rect_recharge_coin_select)
                        ftvCoinRmb.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                    }
                }
            } else {
                viewBinding.run {
                    if (isDark) {
                        clCoinRoot.setBackgroundResource(R.drawable.rect_recharge_dark_coin_unselect)
                        ftvCoinRmb.setTextColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff))
                    } else {
                        clCoinRoot.setBackgroundResource(R.drawable.rect_recharge_coin_unselect)
                        ftvCoinRmb.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                    }
                }
            }

            // Unit and coin count colours ignore the checked state.
            viewBinding.run {
                if (isDark) {
                    tvCoinUnit.setTextColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_70))
                    ftvCoinCount.setTextColor(color(com.obnetra.lib_track.R.color.white))
                } else {
                    tvCoinUnit.setTextColor(color(com.obnetra.gochat.lib.common.R.color.black_2f2f31_70))
                    ftvCoinCount.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                }
            }

            // The price passes through toWalletDoubleStr and then toNormalNumber before filling
            // the string resource.
            viewBinding.ftvCoinRmb.text = context.getString(
                R.string.mine_charge_coin_rmb,
                toNormalNumber(GoChatUtlis.toWalletDoubleStr(item.price))
            )

            // The first-recharge label needs isFirst and a non-empty extraInfo; a first product
            // without extra info falls to the else branch and shows extFlag instead, or no tag
            // when extFlag is null or empty.
            if (item.isFirst && item.extraInfo != null && !item.extraInfo.isNullOrEmpty()) {
                // isFirst is already true here, so this always sets VISIBLE.
                viewBinding.tvCoinTag.visibility = if (item.isFirst) View.VISIBLE else View.GONE
                viewBinding.tvCoinTag.text = string(R.string.mine_charge_first_tag)
            } else {
                viewBinding.tvCoinTag.visibility =
                    if (!item.extFlag.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.tvCoinTag.text = item.extFlag
            }

            viewBinding.ftvCoinCount.text = toNormalNumber(GoChatUtlis.toWalletDoubleStr(item.coin))

            viewBinding.llWelfare.visibleOrGone(!item.extraInfo.isNullOrEmpty())

            with(viewBinding) {
                // A recycled row that already has an adapter keeps its earlier list unless
                // isNeedRefreshExtra is true, in which case each bind builds a new adapter with
                // this product's list.
                item.extraInfo?.let { list ->
                    if (rvExtra.adapter == null || _isNeedRefreshExtra) {
                        rvExtra.adapter = RechargeExtraAdapter().apply {
                            setList(list)
                        }
                    }
                }
            }

            // The gradient is rebuilt on every bind, replacing any background the layout set on
            // llWelfare.
            setGradientBackground(viewBinding.llWelfare, isDark)
        }
    }

    private fun setGradientBackground(view: LinearLayout, isDark: Boolean) {
        // Light mode spreads four colours left to right and dark mode three; cornerRadius 25f is
        // in pixels, so the rounding does not scale with screen density.
        val colors = if (isDark.not()) {
            intArrayOf(
                color(com.obnetra.gochat.lib.common.R.color.purple_F0E9FF),
                color(com.obnetra.gochat.lib.common.R.color.purple_DAE9FF),
                color(com.obnetra.gochat.lib.common.R.color.purple_FFEBF9),
                color(com.obnetra.gochat.lib.common.R.color.purple_FFF3CA)
            )
        } else {
            intArrayOf(
                color(com.obnetra.gochat.lib.common.R.color.purple_5E4B76),
                color(com.obnetra.gochat.lib.common.R.color.purple_884A77),
                color(com.obnetra.gochat.lib.common.R.color.orange_9A7741)
            )
        }

        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gradientDrawable.cornerRadius = 25f // 设置圆角半径
        view.background = gradientDrawable


    }
}
