/*
 * Displays one roulette result and hides it after a delay: setDataAndShow fills the inflated
 * layout from the result bean through loadRouletteResult, makes the view visible and posts a
 * runnable that sets it to GONE. The pending hide is the only state kept between calls; each call
 * replaces it and detaching drops it.
 */
package com.valtador.hlah.module.games.ui.widget.roulette

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.hlah.module.games.bean.BeanRouletteResult
import com.valtador.hlah.module.games.databinding.ViewRouletteDelayResultBinding
import com.valtador.hlah.module.games.utils.RouletteUtils

class RouletteDelayResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    private val binding = ViewRouletteDelayResultBinding.inflate(LayoutInflater.from(context), this)

    private val hideRunnable = Runnable {
        hide()
    }

    fun setDataAndShow(resultInfo: BeanRouletteResult, delayTime: Long = 2000L) {
        loadRouletteResult(resultInfo)

        visibility = VISIBLE

        removeCallbacks(hideRunnable)
        // The delay has a floor of one second, so 500 becomes 1000 and 3000 stays 3000; the
        // removeCallbacks above makes repeated calls restart the timer instead of hiding at the
        // old deadline.
        postDelayed(hideRunnable, if (delayTime < 1000L) 1000L else delayTime)
    }

    private fun loadRouletteResult(resultInfo: BeanRouletteResult) {
        // The winning item appears both here and in ftvWinItem, and the shadow colour and image
        // below are looked up from the same winItem value.
        binding.ftvWinNum.text = resultInfo.winItem.toString()
        binding.ftvWinItem.text = resultInfo.winItem.toString()
        // With zero x and y offsets the shadow spreads evenly around the text.
        binding.ftvWinItem.setShadowLayer(8.ppx().toFloat(), 0f, 0f, RouletteUtils.getWinItemResultNumShadowColor(resultInfo.winItem))
        binding.ivWinPic.setImageResource(RouletteUtils.getWinItemResultColor(resultInfo.winItem))
        // Bet and winnings both pass through toCoin and then cutQian before display.
        binding.tvMyBet.text = GoChatUtlis.cutQian(resultInfo.spendCoin.toCoin())
        binding.tvMyGrades.text = GoChatUtlis.cutQian(resultInfo.winCoin.toCoin())
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
    }


    private fun hide() {
        visibility = GONE
    }
}
