/*
 * Shows one roulette betting area per row: the player's own bet over the area's total bet, the
 * area title and its odds. Winning areas also get a marker that fades in. A tap on the row passes
 * that row's item to the itemClick callback supplied by the owner.
 */
package com.valtador.hlah.module.games.roulette.adapter

import android.view.animation.AlphaAnimation
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.valtador.hlah.module.games.bean.BeanAreaItem
import com.valtador.hlah.module.games.databinding.ItemRouletteAreaBinding

/**
 * Function: 轮盘下注区域适配器
 */
class RouletteAreaAdapter(
    val itemClick: (BeanAreaItem) -> Unit,
) : BaseAdapter<BeanAreaItem, ItemRouletteAreaBinding>() {

    override fun convert(holder: BindViewHolder<ItemRouletteAreaBinding>, item: BeanAreaItem) {
        holder.viewBinding.apply {
            tvBet.text = GoChatUtlis.cutQian(item.myBet.toCoin())
            tvTotalBet.text = "/${GoChatUtlis.cutQian(item.totalBet.toCoin())}"
            tvNumber.text = item.title
            tvOdds.text = item.odds
            // Rows are recycled, so any fade still running from a previously bound winning item is
            // stopped first.
            ivCheckArea.clearAnimation()
            ivCheckArea.visibleOrGone(item.isWin)
            if (item.isWin) {
                val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 500L
                    // With three repeats the fade runs four times at 500 ms each, which is about
                    // two seconds.
                    repeatCount = 3
                }
                ivCheckArea.startAnimation(alphaAnimation)
            }
            // The listener is set again on every bind so the tap reports the item now shown, not
            // one from an earlier bind.
            root.setOnDebouncedClickListener {
                itemClick(item)
            }
        }
    }
}
