/*
 * Runs one fruit-betting game screen, where server data comes in through FruitViewModel's
 * viewState and user actions go out through the center and bottom views' callbacks. Each round
 * follows the loop in the class comment: fetch game info, place bets, request the result when
 * betting ends, spin, show the result dialog, then fetch info again. getFruitInfo is the recovery
 * path for most failures: after errors, after reconnects, after each spin and on every resume. The
 * bet set and the result-dialog flag carry state between these callbacks, so their clear and reset
 * points keep rounds separate.
 */
package com.valtador.game.fruit

import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.core.socket.client.foreground.ForegroundObservable
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import com.valtador.game.bean.BeanFruitInfo
import com.valtador.game.bean.BeanFruitResult
import com.valtador.game.bean.BeanFruitWinnerMsg
import com.valtador.game.constant.FruitType
import com.valtador.game.fruit.dialog.FruitRankDialog
import com.valtador.game.fruit.dialog.FruitRecordDialog
import com.valtador.game.fruit.dialog.FruitResultDialog
import com.valtador.game.fruit.dialog.FruitRuleDialog
import com.valtador.game.viewmodels.FruitViewModel
import com.valtador.game.viewmodels.FruitViewState
import com.valtador.game.widget.FruitBottomView
import com.valtador.game.widget.FruitCenterView
import com.valtador.lib.games.databinding.ActivityFruitMainBinding
import com.valtador.lib.games.R
import kotlinx.coroutines.delay

/**
 1、初始化获取游戏信息 【游戏主数据】
 2、开始下注
 3、（发起下注 -> 更新下注界面UI）循环
 4、下注结束（获取游戏结果）
 5、（动画轮盘滚动）
 6、（弹窗）
 7、重新开始下注 回到step2
 */
class FruitMainActivity : BaseActivity<ActivityFruitMainBinding>(), ForegroundObservable.Listener {

    private val viewModel: FruitViewModel by viewModels()
    /**
     * Falls back to 0L when the intent extra is missing or is not a Long, and that value is passed
     * with every bet.
     */
    private val roomId by lazy { intent.getExtraId() as? Long ?: 0L }
    /**
     * Stays true while a result dialog is on screen and is reset only by that dialog's dismiss
     * listener.
     */
    private var isShowResultDialog: Boolean = false
    /**
     * Fruits the user has bet on in the current round: rebuilt from server info, extended on each
     * successful bet, handed to the result dialog and then emptied.
     */
    private val currentBetFruits = mutableSetOf<Int>()

    /**
     * Null until ReqFruitRuleInfo arrives, so tapping help before then passes null to the rule
     * dialog.
     */
    private var mRuleUrl: String? = null

    override fun initUI() {
        ImmersionBar.with(this).transparentStatusBar().init()
        initClickListener()
        initObserver()
    }

    /**
     * Refetches game info on every resume, so the round state is rebuilt after the screen was
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        binding.fruitCenterView.setIsForeground(true)
        viewModel.getFruitInfo()
    }

    /**
     * The center view is told it is in the foreground again only in onResume.
     */
    override fun onStop() {
        super.onStop()
        binding.fruitCenterView.setIsForeground(false)
    }

    private fun initClickListener() {
        binding.apply {
            ivRecord.setOnDebouncedClickListener { FruitRecordDialog().show(this@FruitMainActivity) }
            ivHelp.setOnDebouncedClickListener { FruitRuleDialog().setRuleUrl(mRuleUrl).show(this@FruitMainActivity) }
            ivPrize.setOnDebouncedClickListener { FruitRankDialog().show(this@FruitMainActivity) }
            ivClose.setOnDebouncedClickListener { finish() }
            llMyCoin.setOnDebouncedClickListener { AroHelper.Mine.goRechargePage() }
            clBg.setOnDebouncedClickListener {finish()  }
            // Consume clicks on the game panel so they don't reach the closing background
            ivBg.setOnDebouncedClickListener {  }
        }

    }

    private fun initObserver() {
        ForegroundObservable.getInstance(application).addListener(this)

        viewModel.viewState.observe(this) { state ->
            when (state) {
                is FruitViewState.GetGameFruitInfoSuccess -> {
                    // The set is replaced, not appended to, so it mirrors the server's bet list
                    // for the current round.
                    val betFruits = state.data.betInfo?.map { it.fruit } ?: emptyList()
                    currentBetFruits.clear()
                    Mloger.d("you bet fruit list $betFruits")
                    currentBetFruits.addAll(betFruits)
                    renderUi(state.data)
                    setRewardMarqueeText(state.data.winMsg ?: emptyList())

                }
                is FruitViewState.BetFruitSuccess -> {
                    currentBetFruits.add(state.fruit)
                    Mloger.d("you bet fruit ${state.fruit}")
                    // coinAsset is shown divided by 100.0, so the bet is scaled by 100 before
                    // being deducted locally. For example, a 5-coin bet removes 500 and the label
                    // drops by 5.0 without a server round-trip.
                    viewModel.curFruitInfo?.let { fruitInfo ->
                        fruitInfo.coinAsset = fruitInfo.coinAsset - state.coin * 100
                        binding.tvMyCoin.text = GoChatUtlis.addComma((fruitInfo.coinAsset / 100.0).toString(), true)
                    }
                    binding.fruitBottomView.setBetCoin(state.fruit, state.gameId, state.coin)
                }
                is FruitViewState.GetGameFruitResultSuccess -> {
                    binding.fruitCenterView.setRoundResult(state.data)
                }
                is FruitViewState.Error -> {
                    state.msg.toastShort()
                }
                is FruitViewState.ShowRechargeDialog -> {
                    AroHelper.Mine.getWalletProvider().showRechargeDialog(
                        this,
                        RechargeDialogSource.rds_active,
                        1
                    )
                }
                is FruitViewState.ReqFruitRuleInfo-> {
                    mRuleUrl = state.ruleUrl
                }
                is FruitViewState.ReqFruitKingInfo-> {
                    binding.fruitCenterView.setGameKingInfo(state.fruitKingInfo)
                }
                is FruitViewState.GetGameFruitInfoError -> {
                    state.msg.toastShort()
                    // Retries every 3 seconds for as long as info requests keep failing.
                    mLaunch {
                        delay(3000)
                        viewModel.getFruitInfo()
                    }

                }
                is FruitViewState.ReGetGameFruitResultError -> {
                    // If server time is past the round's endTime, polling for the result is
                    // dropped and fresh game info is fetched. Otherwise the result is polled again
                    // after 100 ms.
                    if (MTimeUtils.getServerMillis() > state.endTime) {
                        viewModel.getFruitInfo()
                    } else {
                        mLaunch {
                            delay(100)
                            viewModel.getFruitResult(state.gameId, state.endTime)
                        }
                    }
                }
            }
        }

        binding.fruitCenterView.setOnCenterCallback(object : FruitCenterView.OnCenterCallback {
            override fun onBettingFinish(gameId: Long, endTime: Long) {
                // Betting closes here: the result is requested, and the bottom view stops
                // accepting bets until new info re-renders it.
                viewModel.getFruitResult(gameId, endTime)
                binding.fruitBottomView.setBetEnable(false)
            }

            override fun onError(msg: String?, code: Int) {
                // Only code 0 triggers a reload after 500 ms; any other code is ignored.
                if (code == 0) {
                    mLaunch {
                        delay(500)
                        viewModel.getFruitInfo()
                    }
                }
            }

            override fun onRotateFinish(data: BeanFruitResult, endTime: Long) {
                showFruitResultDialog(data)
                // After the spin, the screen waits until endTime plus 400 ms before reloading. For
                // example, with endTime 2000 ms ahead the delay is 2400 ms. A non-positive or
                // already-passed endTime reloads at once.
                if (endTime > 0 && MTimeUtils.getServerMillis() < endTime) {
                    mLaunch {
                        delay(endTime - MTimeUtils.getServerMillis() + 400)
                        viewModel.getFruitInfo()
                    }
                } else {
                    viewModel.getFruitInfo()
                }
            }


        })
        binding.fruitCenterView.setLifecycleOwner(this)

        binding.fruitBottomView.setBottomCallback(object : FruitBottomView.OnBottomCallback {
            override fun onBet(fruit: Int, gameId: Long, coin: Long) {
                viewModel.betFruitCoin(fruit, gameId, coin, roomId)
            }
        })

        // Refetches info once the socket reaches CONNECT_AUTH, so a reconnect resyncs the round.
        EventHelper.getSocketConnectEvent().observe(this) {
            if (it == MSocketConnectState.CONNECT_AUTH) {
                viewModel.getFruitInfo()
            }
        }
        // King and rule info are requested once, at setup, not on each resume.
        viewModel.reqFruitKingInfo()
        viewModel.reqFruitRuleInfo()
    }

    private fun showFruitResultDialog(data: BeanFruitResult) {
        // Blocks a second dialog if rotation finishes again while one is still showing.
        if (isShowResultDialog) return
        isShowResultDialog = true
        FruitResultDialog().setData(data)
            .setBetFruits(currentBetFruits)
            .setOnDismissListener {
                isShowResultDialog = false
            }
            .show(this@FruitMainActivity)

        // Emptied after the dialog gets its bets, so the next round starts with no bets.
        currentBetFruits.clear()
    }

    private fun renderUi(data: BeanFruitInfo) {
        binding.apply {
            // Both amounts are divided by 100.0 before comma formatting, matching the scaling used
            // for local bet deductions.
            tvMyCoin.text = GoChatUtlis.addComma((data.coinAsset / 100.0).toString(), true)
            tvWinningCoin.text = GoChatUtlis.addComma((data.todayWinCoin / 100.0).toString())
            fruitCenterView.setData(data)
            fruitBottomView.setData(data)
        }

    }

    private fun setRewardMarqueeText(rewards: List<BeanFruitWinnerMsg>) {
        // Started only while the marquee has no messages, so later info refreshes don't restart it
        // with a new list.
        if (rewards.isNotEmpty() && binding.mvFruitReward.messages.isEmpty()) {
            Mloger.D("start reward marquee ")
            val messages = rewards.map { msg ->
                string(R.string.games_fruit_marquee_text, msg.nickname.toString(), FruitType.fromInt(msg.winnerFruit?.fruit ?: 0)?.typeDesc.toString(), msg.winnerFruit?.mul.toString(), msg.coin.toCoin().toString())
            }
            binding.mvFruitReward.startWithList(messages)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addListener call in initObserver.
        ForegroundObservable.getInstance(application).removeListener(this)
    }

    override fun onBecameForeground() {
        Mloger.d("FruitMainActivity onBecameForeground")
    }

    override fun onBecameBackground() {
        // Going to the background clears the center view's foreground flag; onBecameForeground
        // does not set it back, so only onResume does.
        binding.fruitCenterView.setIsForeground(false)
        Mloger.d("FruitMainActivity onBecameBackground")
    }

}
