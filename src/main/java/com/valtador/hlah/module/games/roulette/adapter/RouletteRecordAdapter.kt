/*
 * Fills one bet-history row with the round time, the area that was bet on, the coins spent and
 * won, and the winning item. The result cell's background comes from RouletteUtils, keyed on that
 * same winning item.
 */
package com.valtador.hlah.module.games.roulette.adapter

import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.valtador.hlah.module.games.bean.BeanRouletteHistoryItem
import com.valtador.hlah.module.games.databinding.ItemRouletteHistoryBetBinding
import com.valtador.hlah.module.games.enums.RouletteBetAreaEnums
import com.valtador.hlah.module.games.utils.RouletteUtils

/**
 * Function: 轮盘投注记录
 */
class RouletteRecordAdapter : BaseAdapter<BeanRouletteHistoryItem, ItemRouletteHistoryBetBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemRouletteHistoryBetBinding>,
        item: BeanRouletteHistoryItem
    ) {
        holder.viewBinding.apply {
            tvBetTime.text = MTimeUtils.millis2String(item.roundTime)
            // If betItem matches no enum entry, the safe call yields null, and toString on null
            // shows the text "null".
            tvBetContent.text = RouletteBetAreaEnums.convert(item.betItem)?.areaName.toString()
            tvBetAmount.text = GoChatUtlis.cutQian(item.spendCoin.toCoin())
            // Winnings always carry a leading "+", including a win of zero.
            tvBetWin.text = "+${GoChatUtlis.cutQian(item.winCoin.toCoin()) }"
            tvBetResult.text = item.winItem.toString()
            // Both the text and the background of the result cell come from winItem, so they
            // always refer to the same result.
            tvBetResult.setBackgroundResource(RouletteUtils.getWinItemToColor(item.winItem))
        }
    }
}
