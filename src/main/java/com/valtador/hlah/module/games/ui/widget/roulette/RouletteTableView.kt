/*
 * Shows one roulette round: a four-column grid of bet areas, a betting countdown, chips that fly
 * onto the areas, and a staged result sequence, and reports each stage to an OnRouletteListener.
 * setRouletteInfo starts a round. It checks the round has not expired, clears the previous state,
 * loads totals and chips from the snapshot, then either starts the countdown or reports that
 * betting has already closed. While canBet is true, tapping an area asks the listener to place a
 * bet, and recChipsMessage adds live bets from any player. setRouletteResult plays draw, wheel and
 * result stages sized to the time left before endTime, then asks for the next round. The delayed
 * countdown and the whole result sequence run in the lifecycleOwner's scope, so they are skipped
 * if setLifecycleOwner was never called.
 */
package com.valtador.hlah.module.games.ui.widget.roulette

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.bean.BeanAreaItem
import com.valtador.hlah.module.games.bean.BeanChipsAnim
import com.valtador.hlah.module.games.bean.BeanRouletteInfo
import com.valtador.hlah.module.games.bean.BeanRouletteResult
import com.valtador.hlah.module.games.bean.BeanRouletteRoundInfo
import com.valtador.hlah.module.games.databinding.ViewRouletteTableBinding
import com.valtador.hlah.module.games.enums.RouletteChips
import com.valtador.hlah.module.games.roulette.RouletteChipsPlayQueue
import com.valtador.hlah.module.games.roulette.adapter.RouletteAreaAdapter
import com.valtador.hlah.module.games.utils.RouletteUtils
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lifecycle callbacks only update isResume. onDestroy is a plain method that the host must
 * call itself.
 */
class RouletteTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    companion object {
        /**
         * All durations are in milliseconds. DRAW_WHEEL_ANIMATION_TIME is 4000 + 4000 = 8000, the
         * draw and wheel stages played back to back.
         */
        private const val CLEAR_CHIPS_ANIMATION_TIME = 500L
        private const val LOTTERY_DRAW_ANIMATION_TIME = 4000L
        private const val RESULT_ANIMATION_TIME = 4500L
        private const val WHEEL_ANIMATION_TIME = 4000L
        /**
         * setRouletteResult uses these as thresholds on the time left: under 4500 only the result
         * stage fits, under 9000 the wheel and result fit, and under 12000 the draw, wheel and
         * result fit.
         */
        private const val WHEEL_RESULT_ANIMATION_TIME = 9000L
        private const val DRAW_WHEEL_ANIMATION_TIME = WHEEL_ANIMATION_TIME + LOTTERY_DRAW_ANIMATION_TIME
        private const val DRAW_WHEEL_RESULT_ANIMATION_TIME = 12000L
        private const val PRE_ANIMATION_TIME = 2000L // 2s
        private const val MAX_DOWNTIME = 27L
    }
    private val binding = ViewRouletteTableBinding.inflate(LayoutInflater.from(context), this)
    /**
     * There is one countdown timer. startDowntime and onReset cancel it before any reuse, so only
     * one countdown ticks at a time.
     */
    private val mTimerTask by lazy { MTimerTask() }
    private var currentGameId: Long = 0L //当前期ID
    private var myTotalBet: Long = 0L //我的总注
    private var chipsTotalBet: Long = 0L //所有玩家总注
    /**
     * Only startDowntime sets this to true. downtimeEnd, onReset and the drawing branch of
     * setRouletteInfo clear it, and area taps are ignored while it is false.
     */
    private var canBet = false//下注按钮flag
    private var currentBalance: Long = 0L
    private var currentChips = RouletteChips.CHIPS100
    /**
     * Set by onResume and onStop. When false, clearChipsAnimation removes chips at once instead of
     * animating them.
     */
    private var isResume = true
    private val chipsSize = ppx(30)
    private var lifecycleOwner: LifecycleOwner? = null
    private var resultJob: Job? = null
    private var wheelJob: Job? = null
    /**
     * This is the server's betting window in seconds. getRouletteRealBetTime converts it to
     * milliseconds after subtracting two seconds.
     */
    private var rouletteBetTime = 27L
    private var chipsPlayQueue: RouletteChipsPlayQueue? = null
    /**
     * This is the current round's end time, passed unchanged to onBetFinish.
     */
    private var curEndTime = 0L
    private var roundInfo: BeanRouletteRoundInfo? = null

    private val mAdapter by lazy {
        RouletteAreaAdapter {
            // Taps outside the betting window are only logged, so the listener never hears of
            // them.
            if (isBetClickable()) {
                betArea(it.areaItem)
            } else {
                Mloger.D("\u5f53\u524d\u4e0d\u53ef\u6295\u6ce8")
            }
        }
    }

    /**
     * Each setter keeps its field and its label in step. The incremental refreshBetNum reads these
     * fields back to build running sums.
     */
    private fun setMyTotalBet(value: Long) {
        myTotalBet = value
        binding.tvMyBet.text = GoChatUtlis.cutQian(value.toCoin())
        Mloger.d("roulette game current my bet:$myTotalBet")
    }

    private fun setChipsTotalBet(value: Long) {
        chipsTotalBet = value
        binding.tvTotalBet.text = GoChatUtlis.cutQian(chipsTotalBet.toCoin())
    }

    private fun setCurrentBalance(value: Long) {
        currentBalance = value
        binding.tvCoin.text = GoChatUtlis.cutQian(currentBalance.toCoin())
    }

    private fun setCurrentGameId(value: Long) {
        currentGameId = value
        Mloger.d("roulette game current id:$value")
    }

    init {
        initClick()
        // Disabled so that frequent notifyItemChanged calls redraw cells without the default
        // change animation.
        binding.rvArea.itemAnimator = null
        val space = dpx(5)
        binding.rvArea.addItemDecoration(GridRtlItemDecoration(4, space, false))
        binding.rvArea.adapter = mAdapter
        mAdapter.setList(getDefaultAreaList())
        // The queue draws chips into flChips and uses tvOutfall as the point where chips fly in
        // and gather back.
        chipsPlayQueue = RouletteChipsPlayQueue(binding.flChips, binding.tvOutfall)
    }

    fun setLifecycleOwner(life: LifecycleOwner) {
        lifecycleOwner = life
    }

    val chipsQueue: RouletteChipsPlayQueue?
        get() = chipsPlayQueue

    //serverTime >= endTime - 100 视为本轮已过期
    private fun checkCurrentRoundExpire(serverTime: Long, endTime: Long): Boolean {
        // Example: with endTime 50000, a serverTime of 49900 already counts as expired.
        val expired = serverTime >= (endTime - 100)
        if (expired) {
            Mloger.e("Roulette set data error , serverTime $serverTime , endTime $endTime")
        }
        return expired
    }

    fun setRouletteInfo(data: BeanRouletteInfo) {
        val info = data.info ?: return
        //进入游戏 当前一期游戏可能已经结束了 先校验游戏过期情况
        if (checkCurrentRoundExpire(info.serverTime, info.endTime) || data.betTime <= 0L) {
            rouletteListener?.onGameError("Roulette set data error")
            return
        }
        curEndTime = info.endTime
        roundInfo = info
        // The reset must come before loadGameInfo so that the snapshot's totals replace the old
        // round's figures instead of adding to them.
        onReset()
        loadGameInfo(data)

        // Time left before resultTime means betting is still open. Time left only before endTime
        // means the draw is running, so the countdown is skipped.
        if (info.resultTime - info.serverTime > 0L) {
            setBettingDowntime(info.resultTime - info.serverTime)
        } else if (info.endTime - info.serverTime > 0L) {
            //结果抽奖中
            canBet = false
            rouletteListener?.onBetFinish(currentGameId, curEndTime)
        } else {
            //当前轮已结束
            Mloger.e("Roulette set data error resultTime ${info.resultTime} , serverTime ${info.serverTime} , endTime ${info.endTime}")
            rouletteListener?.onGameError("Roulette set data error")
        }

    }


    /*
     * reset betting downtime
     * downtime动画
     */
    private fun setBettingDowntime(countTime: Long) {
        //取整 四舍五入
        val offsetValue = if (countTime % 1000 >= 500) 500 else 0
        val betTime = getRouletteRealBetTime()
        Mloger.d("roulette start count down time $countTime and bet time:$betTime")
        // Example: countTime 30700 with betTime 25000 gives a preAnimationTime of 5700. The
        // listener gets onStartAnimation(6200), and after 5700 ms the countdown starts at 25000.
        if (countTime > betTime) {
            //提前动画时间 = 剩余时间 - 实际投注时间
            val preAnimationTime = countTime - betTime
            rouletteListener?.onStartAnimation(preAnimationTime + offsetValue)
            wheelJob?.cancel()
            // Any earlier pending start is cancelled so that two countdowns are never queued.
            wheelJob = lifecycleOwner?.lifecycleScope?.launch {
                delay(preAnimationTime)
                withContext(mMain) {
                    startDowntime(betTime)
                }
            }
        } else {
            // Example: a countTime of 12600 starts a 13100 ms countdown, which first shows 13.
            startDowntime(countTime + offsetValue)
        }
    }

    private fun checkGameTimeExpire(endTime: Long): Boolean {
        val sTime = MTimeUtils.serverMillis
        // Allows 5 s of grace past endTime before the result is treated as too old to animate.
        val isExpire = sTime > endTime + 5000
        if (isExpire) {
            Mloger.d("Game Time endTime:$endTime app ServerTime:$sTime")
        }
        return isExpire
    }

    fun setRouletteResult(data: BeanRouletteResult) {
        roundInfo ?: return
        //结果已过期 重新请求游戏信息
        if (checkGameTimeExpire(roundInfo!!.endTime)) {
            rouletteListener?.onReqGameInfo()
            return
        }
        //动画时间 = 这轮游戏结束时间－服务器时间
        val duration = (roundInfo!!.endTime - MTimeUtils.serverMillis).coerceAtLeast(0L)
        Mloger.d("Roulette Result disTime:$duration")
        // Cancelling the previous job stops a repeated result from running two sequences at once.
        resultJob?.cancel()
        resultJob = lifecycleOwner?.lifecycleScope?.launch {
            //结果回调 处理开奖
            when {
                // Example: a duration of 3000 shows only the result stage, for 3000 ms.
                duration < RESULT_ANIMATION_TIME -> {
                    withContext(mMain) {
                        onGameRoundOver(data, duration)
                    }
                    delay(duration)
                }
                // Example: a duration of 5000 spins the wheel for 4000 ms, then shows the result
                // for 1000 ms.
                duration < WHEEL_RESULT_ANIMATION_TIME -> {
                    withContext(mMain) {
                        onGameWheelStart(data)
                    }
                    delay(WHEEL_ANIMATION_TIME)
                    withContext(mMain) {
                        onGameRoundOver(data, duration - WHEEL_ANIMATION_TIME)
                    }
                    delay(duration - WHEEL_ANIMATION_TIME)
                }
                // Example: a duration of 10000 runs the draw for 4000 ms and the wheel for 4000
                // ms, then shows the result for 2000 ms.
                duration < DRAW_WHEEL_RESULT_ANIMATION_TIME -> {
                    withContext(mMain) {
                        onGameLotteryDraw()
                    }
                    delay(LOTTERY_DRAW_ANIMATION_TIME)
                    withContext(mMain) {
                        onGameWheelStart(data)
                    }
                    delay(WHEEL_ANIMATION_TIME)
                    withContext(mMain) {
                        onGameRoundOver(data, duration - DRAW_WHEEL_ANIMATION_TIME)
                    }
                    delay(duration - DRAW_WHEEL_ANIMATION_TIME)
                }
                else -> {
                    // With 12 s or more left, the full sequence plays with a fixed 4500 ms result
                    // stage, 12500 ms in total.
                    withContext(mMain) {
                        onGameLotteryDraw()
                    }
                    delay(LOTTERY_DRAW_ANIMATION_TIME)
                    withContext(mMain) {
                        onGameWheelStart(data)
                    }
                    delay(WHEEL_ANIMATION_TIME)
                    withContext(mMain) {
                        onGameRoundOver(data, RESULT_ANIMATION_TIME)
                    }
                    delay(RESULT_ANIMATION_TIME)
                }
            }
            // Every branch ends here: chips are gathered, then the next round's data is requested.
            onReqGameInfo()
        }
    }

    private fun onGameLotteryDraw() {
        rouletteListener?.onLotteryDraw()
    }

    private fun onGameWheelStart(data: BeanRouletteResult) {
        Mloger.d("Roulette current win item :${data.winItem}")
        // If the win item has no wheel position, onWheelStart is not called and the sequence goes
        // on.
        RouletteUtils.winItemToWheelPosition(data.winItem)?.let { position ->
            rouletteListener?.onWheelStart(position)
        }
    }

    private fun onGameRoundOver(data: BeanRouletteResult, resultTime: Long) {
        Mloger.d("onGameRoundOver====")
        rouletteListener?.onRoundOver(data, resultTime)
        // Each area is flagged by whether it wins for this result, then the whole grid is redrawn.
        mAdapter.data.forEach {
            it.isWin = RouletteUtils.isWinItem(data.winItem, it.areaItem)
        }
        mAdapter.notifyDataSetChanged()
    }

    private suspend fun onReqGameInfo() {
        withContext(mMain) {
            clearChipsAnimation()
        }
        // Waits 500 ms so the 300 ms chip gathering can finish before the next round's data
        // replaces the table.
        delay(CLEAR_CHIPS_ANIMATION_TIME)
        rouletteListener?.onReqGameInfo()//请求游戏数据
    }

    private fun clearChipsAnimation() {
        if (!isResume) {
            //如果activity已经完全切换不可见，直接清空筹码
            binding.flChips.removeAllViews()
            return
        }
        // Chips slide back to the outfall point but stay in flChips until the next onReset removes
        // them.
        for (v in binding.flChips.children) {
            val (originX, originY) = getChipsOriginPoint()
            v.animate()
                .setDuration(300)
                .translationX(originX.toFloat())
                .translationY(originY.toFloat())
                .start()
        }
    }

    fun setBalance(coin: Long) {
        setCurrentBalance(coin)
    }

    private fun getRouletteRealBetTime(): Long {
        // Example: the default of 27 s gives 25000 ms of countdown.
        return (rouletteBetTime - 2) * 1000
    }

    private fun loadGameInfo(data: BeanRouletteInfo) {
        setCurrentGameId(data.info?.gameId ?: 0)
        rouletteBetTime = data.betTime
        // Only the first entry of winItems is shown in tvResult, with a background colour chosen
        // by RouletteUtils.
        val winItem = data.winItems?.firstOrNull()
        binding.tvResult.text = winItem.toString()
        winItem?.let {
            binding.tvResult.setBackgroundResource(RouletteUtils.getWinItemToColor(it))
        }

        binding.tvResult.visible()

        // Totals come straight from the snapshot, each the sum of spendCoin over its list; a
        // missing list gives 0.
        val myTotalBet = data.betInfo?.sumOf { it.spendCoin } ?: 0L
        val chipsTotalBet = data.totalBetInfo?.sumOf { it.spendCoin } ?: 0L
        setMyTotalBet(myTotalBet)
        setChipsTotalBet(chipsTotalBet)
        setCurrentBalance(data.balance)
        data.totalBetInfo?.forEach {
            // This player's stake on an area is the sum of their bets with the same betItem.
            val myBet = data.betInfo?.filter { bet -> bet.betItem == it.betItem }?.sumOf { it.spendCoin }
                ?: 0L
            // betItem is 1-based, while adapter positions are 0-based.
            refreshBetNum(it.betItem - 1, myBet, it.spendCoin)
        }
        // One non-animated chip is rebuilt for each coin counted in coinNum. Example: a num of 3
        // at spendCoin 1000 gives three 1000 chips on that area.
        data.totalBetInfo?.flatMap { betInfo ->
            betInfo.coinNum?.flatMap { coinInfo ->
                List(coinInfo.num) {
                    createChipAnim(coinInfo.spendCoin, betInfo.betItem, false)
                }
            } ?: emptyList()
        }?.let {
            chipsPlayQueue?.addAllChipsAndShow(it.toMutableList())
        }
    }

    /**
     * 接收到筹码投注信息，刷新筹码数额，做好筹码增加动画
     * @param betCoin 投注金额
     * @param betArea 投注区域
     * @param num 投注筹码个数
     */
    fun recChipsMessage(betCoin: Long, betArea: Int, num: Int, isMyBet: Boolean) {
        try {
            // Example: betCoin 1000 and num 3 raise the area and total bets by 3000 and queue
            // three animated chips.
            for (i in 0 until num) {
                refreshBetNum(betArea - 1, betCoin, isMyBet)
                pushChipsToQueue(betCoin, betArea, true)
            }
        } catch (e: Throwable) {
            Mloger.D("rec Chips error:${e.message}")
        }
    }

    /**
     * 将筹码放入队列中
     */
    private fun pushChipsToQueue(betCoin: Long, betArea: Int, isNeedAnim: Boolean) {
        chipsPlayQueue?.push(createChipAnim(betCoin, betArea, isNeedAnim))
    }

    private fun createChipAnim(betCoin: Long, betArea: Int, isNeedAnim: Boolean): BeanChipsAnim {
        // A chip without animation gets origin 0,0 and is placed straight at its target.
        val (originX, originY) = if (isNeedAnim) {
            getChipsOriginPoint()
        } else {
            0f to 0f
        }
        val (targetX, targetY) = getChipsTargetPoint(betArea)
        return BeanChipsAnim(betArea, betCoin, originX, originY, targetX, targetY, isNeedAnim)
    }

    private fun initClick() {
        binding.tvHistory.setOnDebouncedClickListener {
            rouletteListener?.onHistoricalBetsClick()
        }

        binding.tvHelp.setOnDebouncedClickListener {
            rouletteListener?.onHelpClick()
        }

        binding.ivResultBg.setOnDebouncedClickListener {
            rouletteListener?.onHistoricalLotteryClick()
        }

        binding.rgChips.setOnCheckedChangeListener { _, checkedId ->
            currentChips = when (checkedId) {
                R.id.rb_chips1 -> RouletteChips.CHIPS100
                R.id.rb_chips2 -> RouletteChips.CHIPS1000
                R.id.rb_chips3 -> RouletteChips.CHIPS10K
                R.id.rb_chips4 -> RouletteChips.CHIPS100K
                else -> RouletteChips.CHIPS100
            }
            Mloger.D("current chips is ${currentChips.value}")
        }

        binding.tvCoin.setOnDebouncedClickListener {
            //跳转充值页
            AroHelper.Mine.goRechargePage()
        }
    }

    private fun getDefaultAreaList(): List<BeanAreaItem> {
        return RouletteUtils.getDefaultAreaList()
    }

    private var rouletteListener: OnRouletteListener? = null
    fun setOnRouletteClickListener(listener: OnRouletteListener) {
        rouletteListener = listener

    }

    private fun betArea(betArea: Int) {
        rouletteListener?.onBetArea(currentGameId, betArea, currentChips.value)
    }

    private fun getChipsOriginPoint(): Pair<Float, Float> {
        // Centres a chip on tvOutfall by subtracting half of chipsSize from the view's centre.
        val randomX = binding.tvOutfall.x + (binding.tvOutfall.width / 2 - chipsSize / 2)
        val randomY = binding.tvOutfall.y + binding.tvOutfall.height / 2 - chipsSize / 2
        return randomX to randomY
    }

    private fun getChipsTargetPoint(betArea: Int): Pair<Float, Float> {
        // The area number is mapped to the RecyclerView's child index, so the target is taken from
        // the cell currently laid out at that index.
        val itemView = binding.rvArea.getChildAt(betArea - 1)
        val cellView = itemView.parent as ViewGroup
        // Random.nextInt throws when its bound is zero or less, so each cell must be larger than
        // chipsSize in both directions.
        val randomX = Random.nextInt(itemView.width - chipsSize)
        var randomY = Random.nextInt(itemView.height - chipsSize)
        // The chip is kept at least ppx(20) below the cell's top edge.
        if (randomY <  ppx(20)) {
            randomY = ppx(20)
        }
        // itemView's parent is rvArea, so adding its left and top moves the point from grid
        // coordinates into the coordinates of rvArea's parent.
        val resultX = randomX + itemView.x + cellView.left
        val resultY = randomY + itemView.y + cellView.top
        return resultX.toFloat() to resultY
    }

    /**
     * 当前下注剩余时间
     */
    private fun startDowntime(needDowntime: Long) {
        binding.clDowntime.visible()
        // Shows whole seconds, rounded down from the milliseconds remaining.
        binding.tvCountdown.text = "${needDowntime / 1000}"
        canBet = true
        //展示downtime
        mTimerTask.cancel()
        mTimerTask.timer(needDowntime, {
            mMain.mLaunch {
                // Each tick shows the value in whole seconds. The panel is hidden once fewer than
                // 1000 remain.
                if (it / 1000 > 0) {
                    binding.tvCountdown.text = "${(it) / 1000}"
                } else {
                    binding.clDowntime.invisible()
                }
            }

        }, {
            // When the timer finishes, downtimeEnd closes betting on the main thread.
            mMain.mLaunch {
                downtimeEnd()
            }
        })
    }

    private fun downtimeEnd() {
        binding.clDowntime.invisible()
        binding.tvCountdown.text = ""
        canBet = false
        rouletteListener?.onBetFinish(currentGameId, curEndTime)
    }

    private fun refreshBetNum(position: Int, betCoin: Long, isMy: Boolean) {
        // Live bets are added on top of what is there. Only this player's bets also raise myBet
        // and the player's total.
        mAdapter.getItem(position).run {
            if (isMy) {
                myBet += betCoin
                setMyTotalBet(myTotalBet + betCoin)
            }
            totalBet += betCoin
            setChipsTotalBet(chipsTotalBet + betCoin)
            mAdapter.notifyItemChanged(position)
        }
    }

    //用下发数据直接设置区域下注
    private fun refreshBetNum(position: Int, betCoin: Long, totalBet: Long) {
        // Snapshot values replace the area's figures. loadGameInfo has already set the overall
        // totals, so they are not changed here.
        mAdapter.getItem(position).run {
            myBet = betCoin
            this.totalBet = totalBet
            mAdapter.notifyItemChanged(position)
        }
    }

    private fun isBetClickable(): Boolean {
        return canBet
    }

    private fun onReset() {
        // Closing betting and cancelling the timer and both jobs first keeps a callback from the
        // old round from running after the table is cleared.
        canBet = false
        mTimerTask.cancel()
        resultJob?.cancel()
        wheelJob?.cancel()
        binding.clDowntime.invisible()
        binding.flChips.removeAllViews()
        clearBetInfo()
    }

    private fun clearBetInfo() {
        setMyTotalBet(0L)
        setChipsTotalBet(0L)
        // The grid is replaced with a fresh default list, so per-area bets and win flags all start
        // at zero.
        mAdapter.setList(getDefaultAreaList())
    }

    /**
     * These are the events reported to the host. onBetFinish receives the round id together with
     * curEndTime.
     */
    interface OnRouletteListener {
        fun onBetArea(gameId: Long, betArea: Int, coin: Int)
        fun onReqGameInfo()
        fun onHistoricalBetsClick()
        fun onHistoricalLotteryClick()
        fun onHelpClick()
        fun onLotteryDraw()
        fun onWheelStart(pos: Int)
        fun onRoundOver(result: BeanRouletteResult, resultTime: Long)
        fun onBetFinish(gameId: Long, endTime: Long)
        fun onStartAnimation(time: Long)
        fun onGameError(msg: String)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResume = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isResume = false
    }

    /**
     * Once this has run, chipsQueue returns null and listener callbacks stop. The timer and both
     * jobs are cancelled as well.
     */
    fun onDestroy() {
        chipsPlayQueue?.stopAnim()
        chipsPlayQueue = null
        mTimerTask.cancel()
        resultJob?.cancel()
        wheelJob?.cancel()
        resultJob = null
        wheelJob = null
        lifecycleOwner = null
        rouletteListener = null
    }

}
