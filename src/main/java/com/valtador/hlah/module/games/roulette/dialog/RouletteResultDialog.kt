/*
 * Shows one roulette round's result (the winning item, the user's bet and the coins won) in a
 * bottom dialog that also counts down and then closes itself. Call setData and setDowntime before
 * showing the dialog. convertView first ensures the countdown is at least one second, then starts
 * MTimerTask and fills the text fields. Tick callbacks move to the main dispatcher to update the
 * label, the finish callback dismisses the dialog, and onDestroyView cancels the timer.
 */
package com.valtador.hlah.module.games.roulette.dialog

import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.bean.BeanRouletteResult
import com.valtador.hlah.module.games.databinding.DialogRouletteResultBinding
import kotlinx.coroutines.launch

class RouletteResultDialog():BaseNiceDialog() {

    private lateinit var binding: DialogRouletteResultBinding

    override fun intLayoutId(): Int = R.layout.dialog_roulette_result
    private var resultInfo: BeanRouletteResult? = null

    /**
     * These settings run at construction, so bottom placement and the ban on dismissing by an
     * outside touch apply from the first show.
     */
    init {
        setShowBottom(true)
        setOutCancel(false)
    }

    override fun convertView(
        holder: ViewHolder,
        dialog: BaseNiceDialog
    ) {
        binding = DialogRouletteResultBinding.bind(holder.convertView)
        // Keep at least one second on the countdown
        if (downTime < 1000L){
            // For example, a downTime of 500 becomes 1500, so the first label reads "1s".
            downTime += 1000
        }
        startDownTimer()
        loadRouletteResultInfo()
    }

    private fun loadRouletteResultInfo() {
        // If setData was never called, the text views keep their layout defaults.
        resultInfo?.run {
            binding.tvWinItem.text = "${this.winItem}"
            binding.tvMyBet.text = "${this.spendCoin.toCoin()}"
            binding.tvMyGrades.text = "${this.winCoin.toCoin()}"
        }
    }

    private val MAX_DOWNTIME = 4 * 1000L
    /**
     * The value is in milliseconds; the default of 4000 shows "4s" unless setDowntime changes it.
     */
    private var downTime = MAX_DOWNTIME
    private val mTimerTask by lazy { MTimerTask() }
    private fun startDownTimer(){
        // Integer division truncates, so 3800 ms shows as "3s".
        binding.tvDownTimer.text = "${toNormalNumber(downTime/1000)}s"
        mTimerTask.timer(downTime,{ time ->
            mMain.mLaunch {
                // A zero tick is skipped so the label never shows "0s"; the finish callback closes
                // the dialog instead.
                if (time != 0L){
                    binding.tvDownTimer.text = "${time / 1000}s"
                }
            }
        }, {
            // The dismiss is launched in the fragment's lifecycleScope on the main dispatcher.
            lifecycleScope.launch (mMain){
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        // Cancelling here stops the countdown once the view is destroyed.
        mTimerTask.cancel()
        super.onDestroyView()
    }

    fun setData(data: BeanRouletteResult): RouletteResultDialog {
        resultInfo = data
        return this
    }
    /**
     * Takes milliseconds; convertView adds one second to any value under 1000.
     */
    fun setDowntime(time: Long): RouletteResultDialog {
        downTime = time
        return this
    }

}
