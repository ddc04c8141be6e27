/*
 * Runs the bottom betting panel of a fruit game: five fruit buttons, four stake buttons, a bet
 * button, per-fruit stake totals and a horizontal list of past winning results. setData takes a
 * round and decides from its result time and server time whether betting is open. It then clears
 * the selections and totals, replays the recorded bets into the totals and fills the result list.
 * A fruit tap and a stake tap store their choice in curSelectFruit and curSelectBetCoin, and the
 * bet button passes fruit, round id and stake to the registered OnBottomCallback after checking
 * the server clock. Bets reported back through setBetCoin add to a total only when their game id
 * matches the current round.
 */
package com.valtador.game.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.valtador.game.bean.BeanFruitInfo
import com.valtador.game.bean.BeanWinnerFruit
import com.valtador.game.constant.FruitType
import com.valtador.game.utils.FruitUtils
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ItemFruitResultRecordBinding
import com.valtador.lib.games.databinding.ViewFruitBottomBinding

/**
 * Both constructors end in the two-argument super constructor, so the panel inflates the same way
 * whether it is created in code or from XML.
 */
class FruitBottomView: ConstraintLayout {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    /**
     * Inflating with this as the parent attaches the children directly to this ConstraintLayout,
     * so the binding's views already exist when init runs.
     */
    private val binding: ViewFruitBottomBinding = ViewFruitBottomBinding.inflate(
        LayoutInflater.from(context), this)
    /**
     * True while the current round accepts bets; a fruit tap re-enables the bet button only while
     * this is true.
     */
    private var betState = false
    /**
     * Round last passed to setData. While it or its info is null, every bet path returns without
     * doing anything.
     */
    private var curData: BeanFruitInfo? = null
    /**
     * -1 means no fruit chosen; resetAllState puts it back to -1.
     */
    private var curSelectFruit = -1
    /**
     * Holds one of the companion constants and is sent as the stake; the default BET_COIN_100 has
     * the value 500.
     */
    private var curSelectBetCoin = BET_COIN_100

    /**
     * Each record row shows exactly one frame. flResult2 with two fruits is shown when lucky2 is
     * set, flResult3 with three when only lucky1 is set, and otherwise flResult1 with the single
     * pos fruit. lucky2 takes precedence when both flags are set.
     */
    private val resultFruitAdapter = object : BaseAdapter<BeanWinnerFruit, ItemFruitResultRecordBinding>() {
        override fun convert(
            holder: BindViewHolder<ItemFruitResultRecordBinding>,
            item: BeanWinnerFruit
        ) {
            // Holders are reused, so every frame and new-marker is hidden first and the branch
            // below then shows only the one it needs.
            holder.viewBinding.flResult1.gone()
            holder.viewBinding.flResult2.gone()
            holder.viewBinding.flResult3.gone()
            holder.viewBinding.ivNew.gone()
            holder.viewBinding.ivNew2.gone()
            holder.viewBinding.ivNew3.gone()

            // Only the row at adapter position 0 gets its new-marker made visible.
            val index = holder.absoluteAdapterPosition
            if (item.lucky2) {
                if (index == 0) holder.viewBinding.ivNew2.visible()
                holder.viewBinding.flResult2.visible()
                // The images are set only when luckyRand has exactly two entries; otherwise the
                // two image views keep whatever they last showed.
                if (!item.luckyRand.isNullOrEmpty() && item.luckyRand.size == 2) {
                    holder.viewBinding.ivRecord2Fruit1.setImageResource(FruitUtils.getCenterFruitImg(item.luckyRand[0].pos))
                    holder.viewBinding.ivRecord2Fruit2.setImageResource(FruitUtils.getCenterFruitImg(item.luckyRand[1].pos))
                }
            } else if (item.lucky1) {
                if (index == 0) holder.viewBinding.ivNew3.visible()
                holder.viewBinding.flResult3.visible()
                // This branch needs exactly three entries; any other size leaves the three image
                // views as they were.
                if (!item.luckyRand.isNullOrEmpty() && item.luckyRand.size == 3) {
                    holder.viewBinding.ivRecord3Fruit1.setImageResource(FruitUtils.getCenterFruitImg(item.luckyRand[0].pos))
                    holder.viewBinding.ivRecord3Fruit2.setImageResource(FruitUtils.getCenterFruitImg(item.luckyRand[1].pos))
                    holder.viewBinding.ivRecord3Fruit3.setImageResource(FruitUtils.getCenterFruitImg(item.luckyRand[2].pos))
                }
            } else {
                if (index == 0) holder.viewBinding.ivNew.visible()
                holder.viewBinding.flResult1.visible()
                holder.viewBinding.ivRecord1Fruit1.setImageResource(FruitUtils.getCenterFruitImg(item.pos))
            }
        }
    }

    init {
        binding.rvRecord.apply {
            adapter = resultFruitAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        initClick()
        // The bet button starts disabled and is enabled only through setBetEnable or through a
        // fruit tap while betState is true.
        binding.ivBet.isEnabled = false
    }

    /**
     * Fruit buttons pass FruitType values and stake buttons pass companion constants, always
     * through the two helpers, so the highlight and the stored choice stay in step.
     */
    private fun initClick() {
        binding.ivBet.setOnClickListener {
            // On the first bet of a round, realBet runs only after the dialog is confirmed.
            // isFirstTime is cleared before the dialog shows, so even a cancel skips the dialog on
            // the next tap.
            if (curData?.isFirstTime == true) {
                curData?.isFirstTime = false
                ConfirmCancelDialog()
                    .setTitle(string(R.string.games_fruit_confirm_to_pay_title))
                    .setContent(string(R.string.games_fruit_confirm_to_pay_content))
                    .setConfirm(string(R.string.games_fruit_confirm_ok))
                    .setConfirmListener {
                        realBet()
                    }
                    .setCancel(string(R.string.games_fruit_confirm_cancel))
                    .show(context)
            } else {
                realBet()
            }
        }

        binding.ivX30.setOnClickListener {
            setFruitBtnEnablePos(FruitType.Bar.type)
        }

        binding.ivX12.setOnClickListener {
            setFruitBtnEnablePos(FruitType.Watermelon.type)
        }

        binding.ivX8.setOnClickListener {
            setFruitBtnEnablePos(FruitType.Orange.type)
        }

        binding.ivX6.setOnClickListener {
            setFruitBtnEnablePos(FruitType.Banana.type)
        }

        binding.ivX3.setOnClickListener {
            setFruitBtnEnablePos(FruitType.Apple.type)
        }

        binding.tvBetCoin5000.setOnClickListener {
            setCoinBtnEnablePos(BET_COIN_5000)
        }

        binding.tvBetCoin1000.setOnClickListener {
            setCoinBtnEnablePos(BET_COIN_1000)
        }

        binding.tvBetCoin500.setOnClickListener {
            setCoinBtnEnablePos(BET_COIN_500)
        }

        binding.tvBetCoin100.setOnClickListener {
            setCoinBtnEnablePos(BET_COIN_100)
        }
    }

    /**
     * This check runs at tap time, not only in setData: once the server clock reaches resultTime,
     * the button is disabled and no request is sent.
     */
    private fun realBet() {
        curData?.info?.let { info ->
            if (MTimeUtils.getServerMillis() >= info.resultTime) { // 已经封盘过了
                setBetEnable(false)
                return
            }
            reqBetCoin(curSelectFruit)
        }
    }

    /**
     * Betting opens when resultTime is after serverTime, e.g. 1000 against 900 opens it and equal
     * values close it. resetAllState runs after setBetEnable, so the button ends up disabled in
     * both cases until a fruit is tapped, while betState keeps the open or closed flag.
     */
    fun setData(data: BeanFruitInfo) {
        curData = data
        data.info?.let { info ->
            if (info.resultTime > info.serverTime) {
                setBetEnable(true)
            } else {
                setBetEnable(false)
            }
            resetAllState()
        }
        // Recorded bets are added on top of the zeroed totals with spendCoin divided by 100, e.g.
        // 2000 adds 20. setBetCoin adds its coin undivided.
        data.betInfo?.let { betInfo ->
            betInfo.forEach { info ->
                addCoin(info.spendCoin / 100, info.fruit)
            }
        }
        // A null or empty list leaves the previous records in the adapter instead of clearing
        // them.
        if (!data.winnerFruits.isNullOrEmpty()) {
            resultFruitAdapter.setList(data.winnerFruits)
        }
    }

    /**
     * Each branch sends its own constant, so a stake equal to none of the four constants sends
     * nothing.
     */
    private fun reqBetCoin(fruit: Int) {
        curData?.info?.let { info ->
            when (curSelectBetCoin) {
                BET_COIN_5000 -> {
                    callback?.onBet(fruit, info.id, BET_COIN_5000)
                }
                BET_COIN_1000 -> {
                    callback?.onBet(fruit, info.id, BET_COIN_1000)
                }
                BET_COIN_500 -> {
                    callback?.onBet(fruit, info.id, BET_COIN_500)
                }
                BET_COIN_100 -> {
                    callback?.onBet(fruit, info.id, BET_COIN_100)
                }
            }
        }
    }

    /**
     * The label text is parsed as a Long and the coin is added to it, e.g. 500 plus 2000 shows
     * 2500; an empty label starts from the coin alone. A fruit value matching no FruitType changes
     * nothing, and non-numeric label text makes toLong throw.
     */
    private fun addCoin(coin: Long, fruit: Int) {
        if (fruit == FruitType.Bar.type) { // 酒杯
            binding.tvX30Coin.text = if (binding.tvX30Coin.text.toString().isNotEmpty()) {
                (binding.tvX30Coin.text.toString().toLong() + coin).toString()
            } else {
                coin.toString()
            }
        } else if (fruit == FruitType.Watermelon.type) { // 西瓜
            binding.tvX12Coin.text = if (binding.tvX12Coin.text.toString().isNotEmpty()) {
                (binding.tvX12Coin.text.toString().toLong() + coin).toString()
            } else {
                coin.toString()
            }
        } else if (fruit == FruitType.Orange.type) { // 橙子
            binding.tvX8Coin.text = if (binding.tvX8Coin.text.toString().isNotEmpty()) {
                (binding.tvX8Coin.text.toString().toLong() + coin).toString()
            } else {
                coin.toString()
            }
        } else if (fruit == FruitType.Banana.type) { // 香蕉
            binding.tvX6Coin.text = if (binding.tvX6Coin.text.toString().isNotEmpty()) {
                (binding.tvX6Coin.text.toString().toLong() + coin).toString()
            } else {
                coin.toString()
            }
        } else if (fruit == FruitType.Apple.type) { // 苹果
            binding.tvX3Coin.text = if (binding.tvX3Coin.text.toString().isNotEmpty()) {
                (binding.tvX3Coin.text.toString().toLong() + coin).toString()
            } else {
                coin.toString()
            }
        }
    }

    /**
     * A bet whose game id differs from the current round's id leaves the totals unchanged.
     */
    fun setBetCoin(fruit: Int, gameId: Long, coin: Long) {
        curData?.info?.let { info ->
            if (info.id == gameId) {
                addCoin(coin, fruit)
            }
        }
    }

    /**
     * Sets both the open flag and the button; setBetBtnEnable changes only the button.
     */
    fun setBetEnable(enable: Boolean) {
        betState = enable
        setBetBtnEnable(enable)
    }

    private fun setBetBtnEnable(enable: Boolean) {
        binding.ivBet.isEnabled = enable
    }

    /**
     * A fruit tap can enable the bet button but never disables it. All five buttons are reset to
     * normal before the chosen one gets its pressed image.
     */
    private fun setFruitBtnEnablePos(fruit: Int) {
        if (betState) { // 可下注时才可用
            setBetBtnEnable(true)
        }
        curSelectFruit = fruit
        binding.ivX30.setBackgroundResource(R.drawable.icon_fruit_btn_x30_normal)
        binding.ivX12.setBackgroundResource(R.drawable.icon_fruit_btn_x12_normal)
        binding.ivX8.setBackgroundResource(R.drawable.icon_fruit_btn_x8_normal)
        binding.ivX6.setBackgroundResource(R.drawable.icon_fruit_btn_x6_normal)
        binding.ivX3.setBackgroundResource(R.drawable.icon_fruit_btn_x3_normal)
        if (fruit == FruitType.Bar.type) {
            binding.ivX30.setBackgroundResource(R.drawable.icon_fruit_btn_x30_press)
        } else if (fruit == FruitType.Watermelon.type) {
            binding.ivX12.setBackgroundResource(R.drawable.icon_fruit_btn_x12_press)
        } else if (fruit == FruitType.Orange.type) {
            binding.ivX8.setBackgroundResource(R.drawable.icon_fruit_btn_x8_press)
        } else if (fruit == FruitType.Banana.type) {
            binding.ivX6.setBackgroundResource(R.drawable.icon_fruit_btn_x6_press)
        } else if (fruit == FruitType.Apple.type) {
            binding.ivX3.setBackgroundResource(R.drawable.icon_fruit_btn_x3_press)
        }
    }

    /**
     * The stored value is the constant itself, e.g. a tap on tvBetCoin500 stores 2000.
     */
    private fun setCoinBtnEnablePos(pos: Long) {
        curSelectBetCoin = pos
        binding.tvBetCoin5000.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_normal)
        binding.tvBetCoin1000.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_normal)
        binding.tvBetCoin500.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_normal)
        binding.tvBetCoin100.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_normal)
        if (pos == BET_COIN_5000) {
            binding.tvBetCoin5000.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_press)
        } else if (pos == BET_COIN_1000) {
            binding.tvBetCoin1000.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_press)
        } else if (pos == BET_COIN_500) {
            binding.tvBetCoin500.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_press)
        } else if (pos == BET_COIN_100) {
            binding.tvBetCoin100.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_press)
        }
    }

    /**
     * The single receiver of bet requests; while it is unset, bet taps reach no one.
     */
    private var callback: OnBottomCallback? = null

    fun setBottomCallback(listener: OnBottomCallback) {
        this.callback = listener
    }

    /**
     * Receives the FruitType value, the round id and the stake constant.
     */
    interface OnBottomCallback {
        fun onBet(fruit: Int, gameId: Long, coin: Long)
    }

    /**
     * Restores the defaults: no fruit selected, the 100 button highlighted with BET_COIN_100
     * stored, all totals at 0 and the bet button disabled. betState is left unchanged.
     */
    fun resetAllState() {
        binding.ivX30.setBackgroundResource(R.drawable.icon_fruit_btn_x30_normal)
        binding.ivX12.setBackgroundResource(R.drawable.icon_fruit_btn_x12_normal)
        binding.ivX8.setBackgroundResource(R.drawable.icon_fruit_btn_x8_normal)
        binding.ivX6.setBackgroundResource(R.drawable.icon_fruit_btn_x6_normal)
        binding.ivX3.setBackgroundResource(R.drawable.icon_fruit_btn_x3_normal)
        binding.tvBetCoin5000.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_normal)
        binding.tvBetCoin1000.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_normal)
        binding.tvBetCoin500.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_normal)
        binding.tvBetCoin100.setBackgroundResource(R.drawable.icon_fruit_bet_coin_bg_press)
        binding.tvX30Coin.text = "0"
        binding.tvX12Coin.text = "0"
        binding.tvX8Coin.text = "0"
        binding.tvX6Coin.text = "0"
        binding.tvX3Coin.text = "0"

        binding.ivBet.isEnabled = false
        curSelectFruit = -1
        curSelectBetCoin = BET_COIN_100
    }

    /**
     * Stake values sent through onBet; each value differs from the number in its name, e.g.
     * BET_COIN_5000 is 20000.
     */
    companion object {
        const val BET_COIN_100 = 500L
        const val BET_COIN_500 = 2000L
        const val BET_COIN_1000 = 5000L
        const val BET_COIN_5000 = 20000L
    }

}
