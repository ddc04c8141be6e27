/*
 * Runs a roulette game screen, loading game info, rules and round results through
 * RouletteViewModel and reacting to table view callbacks for bets, the end of betting, the wheel
 * spin and the round result. View model state is watched with a forever observer. Failed info
 * requests are therefore retried with a delay even while the screen is in the background, and
 * onResume requests again if retries ran out or a spin was under way. Game info and result
 * requests are skipped unless the socket is in CONNECT_AUTH, and a reconnect to that state
 * requests info again. quitGame, reached through back press, detaches the IM listener and the
 * observer and stops the views.
 */
package com.valtador.hlah.module.games.roulette

import com.obnetra.gochat.lib.api.arouter.provider.walletLiveData
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.bean.BeanRouletteInfo
import com.valtador.hlah.module.games.bean.BeanRouletteResult
import com.valtador.hlah.module.games.databinding.ActivityRouletteMainBinding
import com.valtador.hlah.module.games.event.GamesMainEvent
import com.valtador.hlah.module.games.message.MOGamesListenerImpl
import com.valtador.hlah.module.games.roulette.dialog.RouletteBetHistoryDialog
import com.valtador.hlah.module.games.roulette.dialog.RouletteRecentResultDialog
import com.valtador.hlah.module.games.roulette.dialog.RouletteRuleDialog
import com.valtador.hlah.module.games.ui.widget.roulette.RouletteTableView
import com.valtador.hlah.module.games.viewmodels.RouletteViewModel
import com.valtador.hlah.module.games.viewmodels.RouletteViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 轮盘赌
 */
@Route(path = "/i_game_main//games_roulette")
class RouletteMainActivity : BaseActivity<ActivityRouletteMainBinding>() {

    /**
     * Falls back to 0L when the extra is missing or is not a Long. The value is sent with every
     * bet.
     */
    private val roomId by lazy { intent.getExtraId() as? Long ?: 0L }
    /**
     * Stays 0 until the first successful info state, then takes that round's id. Chip messages for
     * any other id are ignored.
     */
    private var gameId = 0L
    /**
     * Null until the rule state arrives, and passed unchanged to the rule dialog.
     */
    private var mRuleUrl: String? = null
    private val viewModel by viewModels<RouletteViewModel>()

    /*** 当前游戏状态**/
    private var currentRouletteInfo: BeanRouletteInfo? = null

    /*** 轮盘转中**/
    private var isWheelAnimation = false
    /**
     * Registers the wheel, the table and the chip queue as lifecycle observers so they follow this
     * activity, makes a click on the root view act as back, and routes the table's callbacks to
     * the view model and dialogs.
     */
    override fun initUI() {
        binding.rtvTable.setLifecycleOwner(this)
        lifecycle.addObserver(binding.rvWheel)
        lifecycle.addObserver(binding.rtvTable)
        // The chip queue is nullable and is only observed when present.
        binding.rtvTable.chipsQueue?.let {
            lifecycle.addObserver(it)
        }

        binding.root.setOnDebouncedClickListener {
            onBackPressed()
        }

        binding.rtvTable.setOnRouletteClickListener(object : RouletteTableView.OnRouletteListener {
            override fun onBetArea(gameId: Long, betArea: Int, coin: Int) {
                // The chip value is widened to Long for the view model, and the room id is sent
                // with it.
                viewModel.betArea(gameId, betArea, coin.toLong(), roomId)
            }

            override fun onHelpClick() {
                showRouletteHelp()
            }

            override fun onHistoricalLotteryClick() {
                showHistoricalLottery()
            }

            override fun onHistoricalBetsClick() {
                showHistoricalBets()
            }

            /**区域停止下注**/
            override fun onBetFinish(gameId: Long, endTime: Long) {
                Mloger.d("onBetFinish")
                // No result is requested while unauthenticated. The socket event observer requests
                // info again once CONNECT_AUTH returns.
                if (!isConnectAuth()) {
                    Mloger.d("current gameId:$gameId connect not auth")
                    return
                }
                viewModel.getGameResult(gameId, endTime)
            }


            /**结果出来**/
            override fun onRoundOver(result: BeanRouletteResult, resultTime: Long) {
                Mloger.D("onRoundOver")
                // Clearing this flag means a later onResume no longer forces a refresh because of
                // the spin.
                isWheelAnimation = false
                binding.drvResult.setDataAndShow(result, resultTime)
            }

            /**轮盘开始转**/
            override fun onWheelStart(pos: Int) {
                Mloger.D("onWheelStart")
                // While this is true, returning to the screen triggers a fresh info request in
                // checkIsNeedReqInfo.
                isWheelAnimation = true
                binding.rvWheel.setPositionAndStart(pos)
            }


            /**停止下注**/
            override fun onStartAnimation(time: Long) {
                Mloger.D("onStartAnimation")
                binding.ldvPauseBet.setTextAndShow(R.string.game_roulette_start.string())
            }

            /**等待开奖**/
            override fun onLotteryDraw() {
                Mloger.D("onLotteryDraw")
                binding.ldvPauseBet.setTextAndShow(R.string.game_roulette_lottery_draw.string(), 4000L)
            }

            override fun onGameError(msg: String) {
                // The error text is ignored, and info is requested again after 500 ms.
                reqRouletteGameInfo(500L)
            }

            override fun onReqGameInfo() {
                // The ball is reset on the main dispatcher, and info is then requested without
                // delay.
                lifecycleScope.launch(mMain) {
                    binding.rvWheel.resetBall()
                }
                reqRouletteGameInfo()
            }

        })
    }

    /**
     * 玩法说明
     */
    private fun showRouletteHelp() {
        RouletteRuleDialog()
            .setRuleUrl(mRuleUrl)
            .setOutCancel(false)
            .show(this)
    }

    private fun showHistoricalLottery() {
        val list = currentRouletteInfo?.winItems ?: listOf()
        RouletteRecentResultDialog()
            .setData(list)
            .setOutCancel(false)
            .show(this)
    }

    /**历史下注**/
    private fun showHistoricalBets() {
        RouletteBetHistoryDialog().setOutCancel(false).show(this)
    }

    /**金币不足**/
    private fun showRechargeDialog() {
        AroHelper.Mine.walletProvider.showRechargeDialog(this, RechargeDialogSource.rds_active, 1)
    }


    /**
     * Observers are attached first, then the rule and the current game info are requested.
     */
    override fun initOther() {
        super.initOther()
        initObserver()
        viewModel.getGameRule()
        reqRouletteGameInfo()
    }

    private fun initObserver() {
        // Installs a new games listener on the shared IM manager. quitGame sets it back to null.
        MOIMManager.getInstance().mGamesListener = MOGamesListenerImpl()
        // observeForever is not tied to the lifecycle, so state (including retry counting) keeps
        // arriving while the screen is in the background. It is removed in quitGame or onDestroy.
        viewModel.viewState.observeForever(rouletteForeverState)
        GamesMainEvent.onRouletteBetMsgReceivedEvent().observe(this) {
            Mloger.D("rec chips $it")
            // Only chips for the current round are shown. The last argument tells the table
            // whether the bet is the user's own.
            if (it.gameId != gameId) return@observe
            binding.rtvTable.recChipsMessage(it.spendCoin, it.betItem, it.num, it.userId == UserInfoUtils.getInstance().userId)
        }

        AroHelper.Mine.walletProvider.walletLiveData.observe(this) {
            // A null wallet value shows a balance of 0.
            binding.rtvTable.setBalance(it?.coin ?: 0)
        }

        EventHelper.getSocketConnectEvent().observe(this) {
            // Requests info again after a reconnect, covering requests skipped while the socket
            // was not authenticated.
            if (it == MSocketConnectState.CONNECT_AUTH) {
                Mloger.d("网络重连 - 轮盘重新请求")
                reqRouletteGameInfo()
            }
        }
    }

    /**
     * Maps each view model state to screen updates: info updates the round and the table, failure
     * retries, and rule, recharge and result states each update their own target.
     */
    private val rouletteForeverState = Observer<RouletteViewState> {
        when (it) {
            is RouletteViewState.ReqRouletteInfo -> {
                // A successful load restores the full retry budget.
                reReqInfoCount = 0
                gameId = it.rouletteInfo.info?.gameId ?: 0L
                currentRouletteInfo = it.rouletteInfo
                binding.rtvTable.setRouletteInfo(it.rouletteInfo)
            }
            is RouletteViewState.ReqRouletteInfoFailed -> {
                if (!it.msg.isNullOrEmpty()) it.msg.toastShort()
                //未超过最大重试次数时延迟重试
                if (reReqInfoCount <= MAX_RE_REQCOUNT) {
                    reReqInfoCount++
                    reqRouletteGameInfo(3000)
                }
            }
            is RouletteViewState.ReqRouletteRuleInfo -> {
                mRuleUrl = it.ruleUrl
            }
            is RouletteViewState.ShowRechargeDialog -> {
                showRechargeDialog()
            }
            is RouletteViewState.ReqRouletteResult -> {
                binding.rtvTable.setRouletteResult(it.result)
            }
        }
    }

    /**
     * Counts consecutive failed info requests. It is reset on success and on resume.
     */
    private var reReqInfoCount = 0

    /**
     * Retry limit compared against reReqInfoCount in both the failure handler and onResume.
     */
    private val MAX_RE_REQCOUNT = 10


    override fun onResume() {
        super.onResume()
        checkIsNeedReqInfo()
    }

    override fun onDestroy() {
        // The forever observer would otherwise outlive the activity. This also covers exits that
        // skip quitGame.
        viewModel.viewState.removeObserver(rouletteForeverState)
        super.onDestroy()
    }

    private fun checkIsNeedReqInfo() {
        // Refreshes when retries were exhausted or the screen was left mid-spin. Resetting the
        // count gives the failure handler a new set of retries.
        if (reReqInfoCount > MAX_RE_REQCOUNT || isWheelAnimation) {
            Mloger.d("visible request game info")
            reReqInfoCount = 0
            reqRouletteGameInfo()
        }
    }

    /**
     * delayTime defaults to 0 and is passed as is to the view model. Nothing is sent while the
     * socket is not authenticated.
     */
    private fun reqRouletteGameInfo(delayTime: Long = 0) {
        if (!isConnectAuth()) {
            Mloger.d("current gameId:$gameId connect not auth")
            return
        }
        viewModel.getGameInfo(delayTime = delayTime)
    }

    private fun isConnectAuth(): Boolean {
        // The only connection check, shared by the info request and the end-of-betting callback.
        return SocketProxy.getSocketConnectState() == MSocketConnectState.CONNECT_AUTH
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // If super already started finishing, quitGame cleans up at once.
        if (isFinishing) {
            quitGame()
        } else {
            // Otherwise the check is repeated on the main dispatcher after 100 ms, so quitGame
            // runs only if the activity has begun finishing by then.
            mLaunch {
                delay(100)
                withContext(mMain) {
                    if (isFinishing) {
                        quitGame()
                    }
                }
            }
        }
    }

    /**
     * Releases the listener, the observer and the cached round and rule data, then stops the wheel
     * animation and the table.
     */
    fun quitGame() {
        MOIMManager.getInstance().mGamesListener = null
        viewModel.viewState.removeObserver(rouletteForeverState)
        currentRouletteInfo = null
        mRuleUrl = null
        binding.rvWheel.stopRouletteAnimation()
        binding.rtvTable.onDestroy()
    }

}
