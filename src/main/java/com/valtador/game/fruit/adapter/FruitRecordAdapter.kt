/*
 * Binds one round of the fruit game's history. It works out which fruits won, marks each of the
 * player's chosen fruits as won or lost, and passes those choices to a nested
 * FruitRecordResultAdapter, which picks its icons from that flag. It also shows the round number,
 * the round time, and the won, spent and net amounts.
 */
package com.valtador.game.fruit.adapter

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.valtador.game.bean.BeanFruitHistory
import com.valtador.game.constant.FruitType
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ItemFruitRecordBinding

class FruitRecordAdapter(
) : BaseAdapter<BeanFruitHistory, ItemFruitRecordBinding>() {
    override fun convert(holder: BindViewHolder<ItemFruitRecordBinding>, item: BeanFruitHistory) {
        val viewBinding = holder.viewBinding
        viewBinding.tvRound.text =
            string(R.string.games_fruit_record_round, item.round.toString())
        val winnerFruit_2 = item.winnerFruit_2
        //中奖的水果
        val winnerFruit = mutableListOf<Int>()
        // If either lucky flag is set, every fruit in luckyRand counts as a winner and the label
        // is the lucky string. Otherwise only winnerFruit_2's fruit wins and its FruitType
        // description is the label. A null winner leaves the list empty and looks up type 0, and
        // an unknown type gives an empty label.
        val winnerFruitName: String = if (winnerFruit_2?.lucky1 == true || winnerFruit_2?.lucky2 == true) {//幸运奖
            winnerFruit_2?.luckyRand?.forEach {
                winnerFruit.add(it.fruit)
            }
            string(R.string.games_fruit_record_lucky)
        } else {
            winnerFruit_2?.let {
                winnerFruit.add(it.fruit)
            }
            FruitType.fromInt(winnerFruit_2?.fruit ?: 0)?.typeDesc ?: ""
        }
        // map returns the same objects, so isWin is written onto the item's own chooseFruits
        // entries.
        val fruitChooseList = item.chooseFruits.map {
            it.isWin = winnerFruit.contains(it.fruit)
            it
        }
        viewBinding.tvRoundFruit.text = string(
            R.string.games_fruit_record_winning, winnerFruitName
        )
        viewBinding.tvRoundTime.text =
            MTimeUtils.millis2String(item.roundTime, MTimeUtils.DATE_FORMATE_ddMMyyyyHHmm)
        // A new nested adapter is created on every bind and replaces whatever the recycled row
        // held.
        FruitRecordResultAdapter().apply {
            viewBinding.rvRecordResult.adapter = this
            setList(fruitChooseList)
        }
        viewBinding.tvWin.text = item.winCoin.toCoin().toString()
        viewBinding.tvBet.text = item.spendCoin.toCoin().toString()
        // Net is won minus spent after conversion, so it is negative when more was spent than won.
        viewBinding.tvTotal.text = (item.winCoin.toCoin() - item.spendCoin.toCoin()).toString()

    }

}
