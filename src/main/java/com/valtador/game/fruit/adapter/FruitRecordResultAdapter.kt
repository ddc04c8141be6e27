/*
 * Shows one chosen fruit inside a history row: its FruitType name, the converted amount bet on it,
 * and a win or miss icon chosen by isWin. FruitRecordAdapter sets isWin before handing the list
 * over.
 */
package com.valtador.game.fruit.adapter

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.valtador.game.bean.BeanFruitChoose
import com.valtador.game.constant.FruitType
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ItemFruitRecordResultBinding

class FruitRecordResultAdapter :
    BaseAdapter<BeanFruitChoose, ItemFruitRecordResultBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemFruitRecordResultBinding>,
        item: BeanFruitChoose
    ) {
        val view = holder.viewBinding
        // An unknown fruit code makes fromInt yield null, so the name text is set to null and
        // appears blank.
        view.tvFruitName.text = FruitType.fromInt(item.fruit)?.typeDesc

        view.tvBet.text = item.spendCoin.toCoin().toString()
        val resourceId =
            if (item.isWin) R.drawable.icon_fruit_bingo else R.drawable.icon_fruit_x
        view.ivFruitResult.setImageResource(resourceId)

    }


}
